package maria.project;

import java.util.EventObject;

/**
 * Interface listener for project events
 */
public interface MariaProjectListener {

	/** fired when a file is added */
	void onFileAdded(Object source, MariaProjectEventArgs args);

	/** fired when a file is removed */
	void onFileRemoved(Object source, MariaProjectEventArgs args);

	/**
	 * class containing the informations for notification event
	 */
	class MariaProjectEventArgs extends EventObject {

		private String fileName;
		private MariaProject.FileTypes type;
		private MariaProject project;

		public MariaProjectEventArgs(Object source) {
			super(source);
		}

		/** Set the file name */
		public void setFileName(String fileName) {
			this.fileName = fileName;
		}

		/** Get the file name */
		public String getFileName() {
			return fileName;
		}

		/** Set the type of file */
		public void setFileType(MariaProject.FileTypes type) {
			this.type = type;
		}

		/** Get the type of file */
		public MariaProject.FileTypes getFileType() {
			return type;
		}

		/** Set the handled project */
		public void setProject(MariaProject project) {
			this.project = project;
		}

		/** Get the handled project */
		public MariaProject getProject() {
			return project;
		}
	}
}
