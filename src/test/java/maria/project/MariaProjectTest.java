/*
 * Checks that a MariaProject keeps its files, references and settings through a save and reopen.
 * Each test builds a project in a JUnit temporary folder and changes it through the public API. It
 * then marshals the project with JAXB and unmarshals it into a fresh project, whose contents are
 * compared with what was put in.
 */
package maria.project;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.transform.stream.StreamSource;

import maria.project.MariaProject.FileTypes;
import maria.project.serialize.ProjectReferences;
import maria.project.serialize.Root;
import maria.project.serialize.Setting;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MariaProjectTest {

    @TempDir
    Path dir;

    /**
     * The project's serializable form goes to project.xml in the temporary folder and is read back
     * as a Root through the maria.project.serialize context. A new project is then built from it,
     * using the same folder as its base.
     */
    private MariaProject saveAndOpen(MariaProject project) throws Exception {
        File file = dir.resolve("project.xml").toFile();
        JAXBContext context = JAXBContext.newInstance("maria.project.serialize");
        context.createMarshaller().marshal(project.toSerializableFormat(), file);
        Root root = context.createUnmarshaller().unmarshal(new StreamSource(file), Root.class).getValue();
        return new MariaProject(root, dir.toString());
    }

    @Test
    void projectFilesAreAddedRemovedSavedAndReopened() throws Exception {
        MariaProject project = new MariaProject("shop", dir.toString() + File.separator);
        assertTrue(new File(project.getBaseDir(), "cui-desktop").isDirectory());
        List<String> added = new ArrayList<String>();
        // The listener adds a type:name entry on each add event and removes it on each remove
        // event, so the list ends up holding only the files the events report as present.
        project.addProjectListener(new MariaProjectListener() {
            public void onFileAdded(Object source, MariaProjectEventArgs args) {
                added.add(args.getFileType() + ":" + args.getFileName());
            }
            public void onFileRemoved(Object source, MariaProjectEventArgs args) {
                added.remove(args.getFileType() + ":" + args.getFileName());
            }
        });
        project.addFile(FileTypes.Aui, "shop.aui");
        // Adding shop.aui a second time must raise no second event, or the expected list would
        // hold it twice.
        project.addFile(FileTypes.Aui, "shop.aui");
        project.addFile(FileTypes.Ctt, "shop.ctt");
        project.addFile(FileTypes.Ctt, "old.ctt");
        project.removeFile(FileTypes.Ctt, "old.ctt");
        assertEquals(List.of("aui:shop.aui", "ctt:shop.ctt"), added);

        MariaProject reopened = saveAndOpen(project);
        assertEquals("shop", reopened.getName());
        // A single Aui entry after reopening shows that the duplicate add was not stored either.
        assertEquals(1, reopened.getFolder(FileTypes.Aui).size());
        assertTrue(reopened.containsFileName(FileTypes.Ctt, "shop.ctt"));
        assertFalse(reopened.containsFileName(FileTypes.Ctt, "old.ctt"));
        assertTrue(reopened.getFolder(FileTypes.CuiDesktop).isEmpty());
    }

    @Test
    void userPreferencesKeepReferencesAndSettings() throws Exception {
        // The three-argument constructor with true builds the form whose project references and
        // settings must survive the round trip.
        MariaProject prefs = new MariaProject("prefs", true, dir.toString());
        ProjectReferences.Reference reference = new ProjectReferences.Reference();
        reference.setPath("/projects/shop.mpr");
        prefs.addProjectReference(reference);
        Setting setting = new Setting();
        setting.setName("lastProject");
        setting.setValue("shop");
        prefs.getSettings().add(setting);

        MariaProject reopened = saveAndOpen(prefs);
        assertEquals("/projects/shop.mpr", reopened.getReferences().get(0).getPath());
        assertEquals("lastProject", reopened.getSettings().get(0).getName());
        assertEquals("shop", reopened.getSettings().get(0).getValue());
    }
}
