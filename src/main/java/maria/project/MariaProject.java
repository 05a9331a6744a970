package maria.project;

import java.util.ArrayList;
import java.util.List;

import maria.project.serialize.File;
import maria.project.serialize.Folder;
import maria.project.serialize.Project;
import maria.project.serialize.ProjectReferences;
import maria.project.serialize.Root;
import maria.project.serialize.Setting;
import maria.project.serialize.Settings;

/**
 * This class is an abstraction of a Project. From this class you can access to all files and resources that
 * compose the entire project.<br>
 * The project is organized as follow:<br>
 * 
 * <pre>
 * + projectName_files\
 *    + aui
 *    + cui-desktop
 *    + cui-mobile-large
 *    + cui-mobile-small
 *    + cui-vocal
 *    + cui-multimodal-desktop
 *    + cui-multimodal-mobile
 *    + cui-distributed
 *    + ctt
 *    + annotation
 *    + services
 *    + binding
 *    + voice-xml
 *    + x+v
 *    + html
 * 
 * </pre>
 * 
 * Each sub-folder of projectName_files contains the specific files. <br>
 * The files contains inside a specific folder adding a ENUM value we can retrieve the entire path.<br>
 */
public class MariaProject {

	/** Aui files */
	private List<File> aui;
	/** CUI files */
	private List<File> desktop;
	/** CTT files */
	private List<File> ctt;
	/** CUI large mobile devices */
	private List<File> mobile_large;
	/** CUI small mobile devices */
	private List<File> mobile_small;
	/** CUI for vocal channel */
	private List<File> vocal;
	/** Vxml files */
	private List<File> vxml;
	/** X+V files */
	private List<File> xv;
	/** CUI for multimodal desktop devices */
	private List<File> multimodal_desktop;
	/** CUI for multimodal mobile devices */
	private List<File> multimodal_mobile;
	/** Dui files */
	private List<File> dui;
	/** Annotation files */
	private List<File> annotations;
	/** Binding files */
	private List<File> bindings;
	/** Services files */
	private List<File> services;

	/** list of settings, used only for user preferences project */
	private List<Setting> settings;
	/** list of project references, useful only for user preferences project */
	private List<ProjectReferences.Reference> references;

	/** Project name */
	private String name;
	/** The base path */
	String baseDir;

	/** States if this project is a user prefereces project */
	private boolean userSettingsProject = false;

	/** states if this project is loaded into memory */
	private boolean loaded = true;

	/** list listeners for this project */
	private List<MariaProjectListener> listeners;

	/** Create an unnamed project
	 * @param basePath base folder
	 */
	public MariaProject(String basePath) {
		// No name is set, so getBaseDir is the base path itself and the type folders go directly
		// under it.
		listeners = new ArrayList<MariaProjectListener>();
		baseDir = basePath;
		createDirectoryStructure();
	}

	/** Create a new project that load already existing project files */
	public MariaProject(Root project, String basePath) {
		listeners = new ArrayList<MariaProjectListener>();
		// A missing root gives a project marked as not loaded, with no base path stored and no
		// folders created.
		if (project == null) {
			loaded = false;
			return;
		} else if (project.getProject() == null){ // is a user preferences project
			if (project.getProjectReferences() != null){
				references = project.getProjectReferences().getReference();
			}else{
				references = new ArrayList<ProjectReferences.Reference>();
			}
			if (project.getSettings() != null){
				settings = project.getSettings().getSetting();
			}else{
				settings = new ArrayList<Setting>();
			}
			userSettingsProject = true;
		} else {
			name = project.getProject().getName();

			for (Folder f : project.getProject().getFolder()) {
				// An unknown folder name makes fromValue throw IllegalArgumentException, which
				// stops the load.
				FileTypes type = FileTypes.fromValue(f.getName());
				for (File file : f.getFile()) {
					getFolder(type).add(file);
				}
			}
		}
		// Set after either branch so both kinds of project get their folders created.
		baseDir = basePath;
		
		createDirectoryStructure();
	}

	/** Create a new empty project 
	 * @param name the name of the project
	 * @param user is this a user preferences project
	 * @param basePath base folder
	 */
	public MariaProject(String name, boolean user, String basePath) {
		this.name = name;
		setUserSettingProject(user);
		listeners = new ArrayList<MariaProjectListener>();
		if (user){
			references = new ArrayList<ProjectReferences.Reference>();
			settings = new ArrayList<Setting>();
		}
		baseDir = basePath;
		createDirectoryStructure();
	}

	/** Create an empty project 
	 * @param name the name of the project
	 * @param basePath base folder
	 */
	public MariaProject(String name, String basePath) {
		this.name = name;
		listeners = new ArrayList<MariaProjectListener>();
		baseDir = basePath;
		createDirectoryStructure();
	}

	/** Project folder: the base path followed by the project name and "_files"; the base path itself for an unnamed project */
	public String getBaseDir() {
		// The stored base path must already end with a separator, which createDirectoryStructure
		// ensures; for example "/work/" and name "demo" give "/work/demo_files". Without a name
		// the base path is returned as is.
		return name != null ? baseDir + name + "_files" : baseDir;
	}

	/**
	 * Set the base path of the current MariaProject.
	 */
	public void setBaseDir(String baseDir) {
		this.baseDir = baseDir;
	}

	@Override
	public String toString() {

		// Null for an unnamed project.
		return name;
	}

	/** 
	 * Check if a file having the given name is contained into the project
	 * @param type the file type
	 * @param fileName the name of the file
	 * @return true if contained, false otherwise
	 */
	public boolean containsFileName(FileTypes type, String fileName) {
		// getFolder creates an empty list for this type if absent, so the type will afterwards be
		// exported as an empty folder.
		List<File> files = getFolder(type);
		for (File f : files) {
			if (f.getName() != null && f.getName().equals(fileName)) {
				return true;
			}
		}
		return false;
	}

	/** Add a project listener 
	 * @param listener the listener to add
	 */
	public void addProjectListener(MariaProjectListener listener) {
		listeners.add(listener);
	}

	/** Remove a project listener */
	public void removeProjectListener(MariaProjectListener listener) {
		listeners.remove(listener);
	}

	/** Set if this project is a user preferences project
	 * @param user <code>true</code> for user preferences project
	 */
	public void setUserSettingProject(boolean user) {
		this.userSettingsProject = user;
	}

	/** States if this project is loaded into memory */
	public boolean isLoaded() {
		return loaded;
	}

	/** Add a file to the project 
	 * @param type the file type
	 * @param name the name of the file
	 */
	public void addFile(FileTypes type, String name) {
		// Duplicates are detected through File.equals against a new File holding only the name.
		// Html falls to the default branch: nothing is added and no event is raised.
		File f = new File();
		f.setName(name);
		boolean toRaise = false;
		switch (type) {
		case Aui:
			initAui();
			if (!aui.contains(f)) {
				aui.add(f);
				toRaise = true;
			}
			break;
		case Services:
			initServices();
			if (!services.contains(f)) {
				services.add(f);
				toRaise = true;
			}
			break;
		case CuiDesktop:
			initDesktop();
			if (!desktop.contains(f)) {
				desktop.add(f);
				toRaise = true;
			}
			break;
		case CuiMobileLarge:
			initMobileLarge();
			if (!mobile_large.contains(f)) {
				mobile_large.add(f);
				toRaise = true;
			}
			break;
		case CuiMobileSmall:
			initMobileSmall();
			if (!mobile_small.contains(f)) {
				mobile_small.add(f);
				toRaise = true;
			}
			break;
		case CuiMultimodalDesktop:
			initMultimodalDesktop();
			if (!multimodal_desktop.contains(f)) {
				multimodal_desktop.add(f);
				toRaise = true;
			}
			break;
		case CuiMultimodalMobile:
			initMultimodalMobile();
			if (!multimodal_mobile.contains(f)) {
				multimodal_mobile.add(f);
				toRaise = true;
			}
			break;
		case CuiVocal:
			initVocal();
			if (!vocal.contains(f)) {
				vocal.add(f);
				toRaise = true;
			}
			break;
		case Ctt:
			initCtt();
			if (!ctt.contains(f)) {
				ctt.add(f);
				toRaise = true;
			}
			break;
		case Binding:
			initBinding();
			if (!bindings.contains(f)) {
				bindings.add(f);
				toRaise = true;
			}
			break;

		case Annotation:
			initAnnotation();
			if (!annotations.contains(f)) {
				annotations.add(f);
				toRaise = true;
			}
			break;
		case Vxml:
			initVxml();
			if (!vxml.contains(f)) {
				vxml.add(f);
				toRaise = true;
			}
			break;
		case Xv:
			initXV();
			if (!xv.contains(f)) {
				xv.add(f);
				toRaise = true;
			}
			break;
		case CuiDistributed:
			initDui();
			if (!dui.contains(f)) {
				dui.add(f);
				toRaise = true;
			}
			break;
		default:
			break;
		}
		// Listeners are told only about files actually added, never about duplicates.
		if (toRaise) {
			raiseFileAdded(f, type);
		}
	}

	/** Remove the file having the given name, using the specified type 
	 * @param type the file type
	 * @param fileName the name of the file to remove
	 */
	public void removeFile(FileTypes type, String fileName) {
		// Lists are not created here; a type never used still has a null list and the call does
		// nothing.
		List<File> folder = null;
		switch (type) {
		case Aui:
			folder = aui;
			break;
		case Services:
			folder = services;
			break;
		case CuiDesktop:
			folder = desktop;
			break;
		case CuiMobileLarge:
			folder = mobile_large;
			break;
		case CuiMobileSmall:
			folder = mobile_small;
			break;
		case CuiMultimodalDesktop:
			folder = multimodal_desktop;
			break;
		case CuiMultimodalMobile:
			folder = multimodal_mobile;
			break;
		case CuiVocal:
			folder = vocal;
			break;
		case Ctt:
			folder = ctt;
			break;
		case Binding:
			folder = bindings;
			break;

		case Annotation:
			folder = annotations;
			break;
		case Vxml:
			folder = vxml;
			break;
		case Xv:
			folder = xv;
			break;
		case CuiDistributed:
			folder = dui;
			break;
		default:
			break;
		}
		if (folder != null) {
			for (int i = 0; i < folder.size(); i++) {
				File file = folder.get(i);
				if (file.getName() != null && file.getName().equals(fileName)) {
					// Only the first file with the name is removed; returning right away keeps
					// removing inside the index loop harmless.
					folder.remove(file);
					raiseFileRemoved(file, type);
					return;
				}
			}
		}
	}

	/** Get all the file having the specified type of file */
	public List<File> getFolder(FileTypes type) {
		switch (type) {
		case Aui:
			initAui();
			return aui;
		case Services:
			initServices();
			return services;
		case CuiDesktop:
			initDesktop();
			return desktop;
		case CuiMobileLarge:
			initMobileLarge();
			return mobile_large;
		case CuiMobileSmall:
			initMobileSmall();
			return mobile_small;
		case CuiMultimodalDesktop:
			initMultimodalDesktop();
			return multimodal_desktop;
		case CuiMultimodalMobile:
			initMultimodalMobile();
			return multimodal_mobile;
		case CuiVocal:
			initVocal();
			return vocal;
		case Ctt:
			initCtt();
			return ctt;
		case Binding:
			initBinding();
			return bindings;

		case Annotation:
			initAnnotation();
			return annotations;
		case Vxml:
			initVxml();
			return vxml;
		case Xv:
			initXV();
			return xv;
		case CuiDistributed:
			initDui();
			return dui;
		default:
			return null;
		}
	}

	/**
	 * The live list is returned, so changes to it change who is notified.
	 */
	public List<MariaProjectListener> getListeners() {
		return listeners;
	}

	/** Project name */
	public String getName() {
		return name;
	}

	/** Return the entire path for the given type and file name */
	public String getPath(FileTypes type, String fileName) {
		// Uses the enum's folder string, so base "/work/", name "demo", CuiDesktop and "a.xml"
		// give "/work/demo_files/cui-desktop/a.xml".
		return getBaseDir() + System.getProperty("file.separator") + type.toString() + System.getProperty("file.separator") + fileName;
	}

	/** Return the attached metadata file name for the given type and name */
	public String getMetadataFileName(FileTypes type, String fileName) {
		// For the example above this gives "/work/demo_files/cui-desktop/a.xml.meta".
		return getPath(type, fileName) + ".meta";
	}

	/** Set the project name */
	public void setName(String name) {
		this.name = name;
	}

	/** Get the list of handled settings */
	public List<Setting> getSettings() {
		// Created on first call, so callers always get a list they can add to.
		if (settings == null) {
			settings = new ArrayList<Setting>();
		}
		return settings;
	}

	/**
	 * Get all the project reference used by this project for user preferences
	 */
	public List<ProjectReferences.Reference> getReferences() {
		// Created on first call, so callers always get a list they can add to.
		if (references == null) {
			references = new ArrayList<ProjectReferences.Reference>();
		}
		return references;
	}

	/** Add a new project reference into this project */
	public void addProjectReference(ProjectReferences.Reference reference) {
		if (references == null) {
			references = new ArrayList<ProjectReferences.Reference>();
		}
		references.add(reference);
	}

	/**
	 * Create the internal directory structure
	 */
	public void createDirectoryStructure() {
		// Must run before getBaseDir below, because getBaseDir joins base path and project name
		// without adding a separator of its own.
		if (!baseDir.endsWith(System.getProperty("file.separator"))) {
			baseDir = baseDir + System.getProperty("file.separator");
		}
		// mkdir creates one level only, so the base path itself must already exist for these
		// folders to be created.
		String baseLocation = getBaseDir() + System.getProperty("file.separator");
		java.io.File baseDir = new java.io.File(baseLocation);
		if (!baseDir.exists()) {
			baseDir.mkdir();
		}
		// One sub-folder per enum value, Html included, although Html has no file list in this
		// class.
		for(FileTypes type : FileTypes.values()) {
			java.io.File f = new java.io.File(baseLocation + type.toString());
			if (!f.exists()) {
				f.mkdir();
			}
		}
		
	}

	private void raiseFileAdded(File f, FileTypes type) {
		MariaProjectListener.MariaProjectEventArgs args = new MariaProjectListener.MariaProjectEventArgs(this);
		args.setFileType(type);
		args.setFileName(f.getName());
		args.setProject(this);
		// A listener must not add or remove listeners from its callback, since the for-each over
		// the ArrayList would then throw ConcurrentModificationException.
		for (MariaProjectListener listener : listeners) {
			listener.onFileAdded(this, args);
		}
	}

	private void raiseFileRemoved(File f, FileTypes type) {
		MariaProjectListener.MariaProjectEventArgs args = new MariaProjectListener.MariaProjectEventArgs(this);
		args.setFileType(type);
		args.setFileName(f.getName());
		args.setProject(this);
		// The same rule as for added files: listeners must not change the listener list from this
		// callback.
		for (MariaProjectListener listener : listeners) {
			listener.onFileRemoved(this, args);
		}
	}

	private void initAui() {
		if (aui == null) {
			aui = new ArrayList<File>(3);
		}
	}

	private void initDesktop() {
		if (desktop == null) {
			desktop = new ArrayList<File>(3);
		}

	}

	private void initMobileLarge() {
		if (mobile_large == null) {
			mobile_large = new ArrayList<File>(3);
		}

	}

	private void initCtt() {
		if (ctt == null) {
			ctt = new ArrayList<File>(3);
		}

	}

	private void initMobileSmall() {
		if (mobile_small == null) {
			mobile_small = new ArrayList<File>(3);
		}

	}

	private void initMultimodalDesktop() {
		if (multimodal_desktop == null) {
			multimodal_desktop = new ArrayList<File>(3);
		}

	}

	private void initMultimodalMobile() {
		if (multimodal_mobile == null) {
			multimodal_mobile = new ArrayList<File>(3);
		}

	}

	private void initVocal() {
		if (vocal == null) {
			vocal = new ArrayList<File>(3);
		}

	}

	private void initBinding() {
		if (bindings == null) {
			bindings = new ArrayList<File>(3);
		}

	}

	private void initAnnotation() {
		if (annotations == null) {
			annotations = new ArrayList<File>(3);
		}

	}

	private void initServices() {
		if (services == null) {
			services = new ArrayList<File>(3);
		}
	}

	private void initVxml() {
		if (vxml == null) {
			vxml = new ArrayList<File>(3);
		}
	}

	private void initXV() {
		if (xv == null) {
			xv = new ArrayList<File>(3);
		}
	}

	private void initDui() {
		if (dui == null) {
			dui = new ArrayList<File>(3);
		}

	}

	/**
	 * Export the current state of this project to a serializable object
	 */
	public Root toSerializableFormat() {
		// A user preferences project is written with references and no project element, which the
		// loading constructor reads back as a user preferences project.
		Root toReturn = new Root();
		if (userSettingsProject) {
			toReturn.setProjectReferences(new ProjectReferences());
			for (ProjectReferences.Reference ref : references) {
				toReturn.getProjectReferences().getReference().add(ref);
			}
		} else {
			toReturn.setProject(new Project());
			toReturn.getProject().setName(name);

			// Only lists that exist are written, so a type never touched has no folder, while one
			// touched but empty gets an empty folder.
			if (aui != null) {
				Folder folder = new Folder();
				// The enum's folder string, the same value fromValue expects when loading.
				folder.setName(FileTypes.Aui.name);
				for (File f : aui) {
					folder.getFile().add(f);
				}
				toReturn.getProject().getFolder().add(folder);
			}
			if (desktop != null) {
				Folder folder = new Folder();
				folder.setName(FileTypes.CuiDesktop.name);
				for (File f : desktop) {
					folder.getFile().add(f);
				}
				toReturn.getProject().getFolder().add(folder);
			}
			if (ctt != null) {
				Folder folder = new Folder();
				folder.setName(FileTypes.Ctt.name);
				for (File f : ctt) {
					folder.getFile().add(f);
				}
				toReturn.getProject().getFolder().add(folder);
			}
			if (mobile_large != null) {
				Folder folder = new Folder();
				folder.setName(FileTypes.CuiMobileLarge.name);
				for (File f : mobile_large) {
					folder.getFile().add(f);
				}
				toReturn.getProject().getFolder().add(folder);
			}
			if (mobile_small != null) {
				Folder folder = new Folder();
				folder.setName(FileTypes.CuiMobileSmall.name);
				for (File f : mobile_small) {
					folder.getFile().add(f);
				}
				toReturn.getProject().getFolder().add(folder);
			}
			if (vocal != null) {
				Folder folder = new Folder();
				folder.setName(FileTypes.CuiVocal.name);
				for (File f : vocal) {
					folder.getFile().add(f);
				}
				toReturn.getProject().getFolder().add(folder);
			}
			if (multimodal_desktop != null) {
				Folder folder = new Folder();
				folder.setName(FileTypes.CuiMultimodalDesktop.name);
				for (File f : multimodal_desktop) {
					folder.getFile().add(f);
				}
				toReturn.getProject().getFolder().add(folder);
			}
			if (multimodal_mobile != null) {
				Folder folder = new Folder();
				folder.setName(FileTypes.CuiMultimodalMobile.name);
				for (File f : multimodal_mobile) {
					folder.getFile().add(f);
				}
				toReturn.getProject().getFolder().add(folder);
			}
			if (services != null) {
				Folder folder = new Folder();
				folder.setName(FileTypes.Services.name);
				for (File f : services) {
					folder.getFile().add(f);
				}
				toReturn.getProject().getFolder().add(folder);
			}
			if (annotations != null) {
				Folder folder = new Folder();
				folder.setName(FileTypes.Annotation.name);
				for (File f : annotations) {
					folder.getFile().add(f);
				}
				toReturn.getProject().getFolder().add(folder);
			}
			if (bindings != null) {
				Folder folder = new Folder();
				folder.setName(FileTypes.Binding.name);
				for (File f : bindings) {
					folder.getFile().add(f);
				}
				toReturn.getProject().getFolder().add(folder);
			}
			if (vxml != null) {
				Folder folder = new Folder();
				folder.setName(FileTypes.Vxml.name);
				for (File f : vxml) {
					folder.getFile().add(f);
				}
				toReturn.getProject().getFolder().add(folder);
			}
			if (xv != null) {
				Folder folder = new Folder();
				folder.setName(FileTypes.Xv.name);
				for (File f : xv) {
					folder.getFile().add(f);
				}
				toReturn.getProject().getFolder().add(folder);
			}
			if (dui != null) {
				Folder folder = new Folder();
				folder.setName(FileTypes.CuiDistributed.name);
				for (File f : dui) {
					folder.getFile().add(f);
				}
				toReturn.getProject().getFolder().add(folder);
			}
		}
		// A settings element is always written, even for a regular project, and is empty when
		// there are no settings.
		toReturn.setSettings(new Settings());
		if (settings != null){
			for (Setting s : settings) {
				toReturn.getSettings().getSetting().add(s);
			}
		}
		return toReturn;

	}

	/**
	 * List of logical types compliant with MARIA files
	 */
	public enum FileTypes {
		Aui("aui"), CuiDesktop("cui-desktop"), CuiMobileLarge("cui-mobile-large"), CuiMobileSmall("cui-mobile-small"), CuiVocal(
				"cui-vocal"), CuiMultimodalDesktop("cui-multimodal-desktop"), CuiMultimodalMobile("cui-multimodal-mobile"), CuiDistributed(
				"cui-distributed"), Ctt("ctt"), Annotation("annotation"), Services("services"), Binding("binding"), Vxml(
				"voice-xml"), Xv("x+v"), Html("html");

		/**
		 * This field, not Enum.name(), holds the folder string: FileTypes.CuiDesktop.name is
		 * "cui-desktop" while CuiDesktop.name() is "CuiDesktop". Export writes this field and
		 * fromValue reads it back.
		 */
		private String name;

		/**
		 * Get the file type associated with the given string
		 */
		public static FileTypes fromValue(String v) {
			for (FileTypes c : FileTypes.values()) {
				// Exact, case-sensitive match on the folder string; null or an unknown string ends
				// in IllegalArgumentException.
				if (c.name.equals(v)) {
					return c;
				}
			}
			throw new IllegalArgumentException(v);
		}

		private FileTypes(String name) {
			this.name = name;
		}

		@Override
		public String toString() {
			return name;
		}
	}

}
