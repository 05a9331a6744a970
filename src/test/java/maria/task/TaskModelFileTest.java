/*
 * Reads CTT task model files into Taskd trees, saves them back and compares the trees before and
 * after as text. The describe helpers flatten a task, its objects, its precondition group and its
 * children recursively, so two trees match when every described field matches. Further tests cover
 * link symbols, cleared links, and files that cannot be parsed, read or written.
 */
package maria.task;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import it.cnr.isti.giove.ctt.TemporalOperatorName;
import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Open a CTT file and save it back. */
class TaskModelFileTest {

    @TempDir
    Path dir;

    static String uri(String name) throws Exception {
        // Resolves a file under /task/ on the test classpath to a URI string, which is the form
        // Taskd.instantiate takes.
        return TaskModelFileTest.class.getResource("/task/" + name).toURI().toString();
    }

    /** name, kind, category, operator, objects, conditions and children of a task, as text */
    static String describe(Taskd t) {
        // The fields are joined with slashes, as in Enter City/Interaction/Edit/Concurrency/null,
        // where null is the absent description.
        StringBuilder b = new StringBuilder(t.getName() + "/" + t.getTaskCategory() + "/" + t.getType() + "/"
                + t.getTemporalOperator() + "/" + t.getTaskObject().getDescription());
        for (it.cnr.isti.giove.ctt.Object o : t.getTaskObject().getObject()) {
            b.append(" obj ").append(o.getName()).append(':').append(o.getClazz().value());
        }
        // Children are described recursively, each followed by "; ", so the last child still
        // carries the separator and a leaf with an empty and group ends in " pre and() []".
        b.append(" pre ").append(describe(t.getPrecondition())).append(" [");
        for (Taskd c : t.getChildren()) {
            b.append(describe(c)).append("; ");
        }
        return b.append(']').toString();
    }

    static String describe(Serializable s) {
        // A rule prints as operand1, operator, operand2, with a star after any operand that names
        // a task object, as in amount* gt 100.
        if (s instanceof ConditionRule) {
            ConditionRule r = (ConditionRule) s;
            return r.getOperand1() + (r.isOperand1TaskObj() ? "*" : "") + " " + r.getOperator() + " "
                    + r.getOperand2() + (r.isOperand2TaskObj() ? "*" : "");
        }
        // Anything that is not a ConditionRule is cast to RuleGroup. Its children are then
        // described in turn, each followed by a comma, as in or(amount* gt 100, member* eq true,
        // ).
        StringBuilder b = new StringBuilder(((RuleGroup) s).getOperand() + "(");
        for (Serializable c : (RuleGroup) s) {
            b.append(describe(c)).append(", ");
        }
        return b.append(')').toString();
    }

    @Test
    void opensAndSavesTaskModel() throws Exception {
        TaskModelRecord record = Taskd.instantiate(uri("booking.xml"));
        Taskd root = record.getRootTask();
        assertEquals("booking", record.getTaskModelName());
        // children follow the sibling links, not the file order
        assertEquals("Book Hotel/Abstract/None/Nothing/books a room pre and() ["
                + "Search/Abstract/None/EnablingInfo/null pre and() ["
                + "Enter City/Interaction/Edit/Concurrency/null obj city:String pre and() []; "
                + "Enter Date/Interaction/Edit/Nothing/null obj date:Date pre and() []; ]; "
                + "Show Results/System/Visualize/Enabling/null pre and() []; "
                + "Pay/Interaction/Control/Nothing/null obj amount:Integer obj member:Boolean "
                + "pre or(amount* gt 100, member* eq true, ) []; ]", describe(root));

        File saved = dir.resolve("saved.xml").toFile();
        // Saving writes the root task object under the model name. The text checks confirm the CTT
        // namespace and the or precondition group.
        Taskd.saveTaskModel(root.getTaskObject(), "booking", saved);
        String xml = Files.readString(saved.toPath());
        assertTrue(xml.contains("<TaskModel xmlns=\"http://giove.isti.cnr.it/ctt\""), xml);
        assertTrue(xml.contains("operator=\"or\""), xml);

        TaskModelRecord again = Taskd.instantiate(saved.toURI().toString());
        assertEquals("booking", again.getTaskModelName());
        // Reading the saved file back must give the same model name and an identical description
        // of the whole tree.
        assertEquals(describe(root), describe(again.getRootTask()));
    }

    @Test
    void addLinkStoresEveryOperatorInTheTask() {
        // Each pair maps a link symbol to the operator name it must set on the underlying task
        // object, and getLink must then return the same symbol.
        String[][] links = {{">>", "SEQUENTIAL_ENABLING"}, {"[]>>", "SEQUENTIAL_ENABLING_INFO"}, {"[]", "CHOICE"},
                {"|||", "INTERLEAVING"}, {"|[]|", "SYNCHRONIZATION"}, {"[>", "DISABLING"},
                {"|>", "SUSPEND_RESUME"}, {"|=|", "ORDER_INDEPENDENCE"}};
        for (String[] link : links) {
            Taskd t = new Taskd("T", "Edit", "Interaction Task");
            t.addLink(link[0]);
            assertEquals(TemporalOperatorName.valueOf(link[1]), t.getTaskObject().getTemporalOperator().getName());
            assertEquals(link[0], t.getLink());
        }
    }

    @Test
    void refusesFileThatIsNotXml() throws Exception {
        Path bad = dir.resolve("bad.xml");
        // The Task element is never closed, so parsing fails, and instantiate must report this as
        // an IllegalArgumentException with the message below.
        Files.writeString(bad, "<TaskModel NameTaskModelID=\"x\"><Task>");
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
                () -> Taskd.instantiate(bad.toUri().toString()));
        assertEquals("impossible to parse CTT file", e.getMessage());
    }

    @Test
    void clearedLinksAreNotSaved() throws Exception {
        Taskd root = Taskd.instantiate(uri("booking.xml")).getRootTask();
        // These are three ways of clearing an operator: deleteLink, an empty link, and setting
        // Nothing. The last leaves the task object with no operator at all.
        root.searchTask("Show Results").deleteLink();
        root.searchTask("Search").addLink("");
        root.searchTask("Enter City").setTemporalOperator(Taskd.TemporalOperator.Nothing);
        assertNull(root.searchTask("Enter City").getTaskObject().getTemporalOperator());
        File saved = dir.resolve("unlinked.xml").toFile();
        Taskd.saveTaskModel(root.getTaskObject(), "booking", saved);
        // before the mend the old operators came back, and the nameless one could not be read
        Taskd again = Taskd.instantiate(saved.toURI().toString()).getRootTask();
        for (String name : new String[] {"Show Results", "Search", "Enter City"}) {
            // Each cleared task must read back as Nothing after the save.
            assertEquals(Taskd.TemporalOperator.Nothing, again.searchTask(name).getTemporalOperator(), name);
        }
    }

    @Test
    void reportsFilesThatCannotBeReadOrWritten() throws Exception {
        // before the mend: null came back, and the save was skipped without a word
        assertThrows(IOException.class, () -> Taskd.instantiate(dir.resolve("missing.xml").toUri().toString()));
        Taskd root = Taskd.instantiate(uri("booking.xml")).getRootTask();
        // Writing into a folder that does not exist must raise IOException, just as reading the
        // missing file above does.
        File inMissingFolder = dir.resolve("missing").resolve("saved.xml").toFile();
        assertThrows(IOException.class, () -> Taskd.saveTaskModel(root.getTaskObject(), "booking", inMissingFolder));
    }
}
