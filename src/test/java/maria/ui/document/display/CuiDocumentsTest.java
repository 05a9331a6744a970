/*
 * Tests the seven CUI document classes through one parameterised table, Kind. For each kind, a
 * resource file under /display is copied to a temporary folder, opened by DisplayDocumentFactory,
 * inspected as a display tree, written back, edited, saved in place and saved under a new name.
 * Other tests cover a new empty document of each kind, a truncated file, an unreadable file,
 * failed saves, and a JAXB round trip of the two mobile languages. XML is compared through
 * content, which reduces a document to namespaced element names, sorted attributes and non-blank
 * text, so prefixes, layout and attribute order do not count.
 */
package maria.ui.document.display;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.StringReader;
import java.io.StringWriter;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Supplier;

import javax.xml.XMLConstants;
import javax.xml.bind.JAXBContext;
import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.EnumSource;
import org.junit.jupiter.params.provider.ValueSource;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

/** The seven CUIs: a document opened as a display tree, saved and opened again; a new empty one. */
class CuiDocumentsTest {

    /** Each kind: its file, type, no-argument constructor, data tag, and the tag path to a string in its presentation. */
    enum Kind {
        /**
         * path is the chain of element tags followed from the first presentation, taking the first
         * match at each step, down to a string node whose user object must equal text. For DESKTOP
         * that is presentation, text, string, holding "Find a hotel". For MOBILE_LARGE it goes
         * through grouping, text_edit, text_field, label and text to "City". The multimodal kinds
         * keep their data under data_model instead of data.
         */
        DESKTOP("desktop.xml", DisplayDocumentTypeEnum.DesktopCui, "cui-desktop", DesktopCuiDisplayDocument::new,
                "data", "Find a hotel", "text", "string"),
        MOBILE_LARGE("mobile-large.xml", DisplayDocumentTypeEnum.MobileCuiLarge, "cui-mobile-large",
                MobileLargeCuiDisplayDocument::new, "data", "City", "grouping", "text_edit", "text_field", "label", "text", "string"),
        MOBILE_SMALL("mobile-small.xml", DisplayDocumentTypeEnum.MobileCuiSmall, "cui-mobile-small",
                MobileSmallCuiDisplayDocument::new, "data", "Find a hotel", "text", "string"),
        MULTIMODAL_DESKTOP("multimodal-desktop.xml", DisplayDocumentTypeEnum.MultimodalDesktopCui, "cui-multimodal-desktop",
                MultimodalDesktopCuiDocumentDisplay::new, "data_model", "Find a hotel", "text", "string"),
        MULTIMODAL_MOBILE("multimodal-mobile.xml", DisplayDocumentTypeEnum.MultimodalMobileCui, "cui-multimodal-mobile",
                MultimodalMobileCuiDocumentDisplay::new, "data_model", "City", "grouping", "text_edit", "text_field", "label", "text", "string"),
        VOCAL("vocal.xml", DisplayDocumentTypeEnum.VocalCui, "cui-vocal", VocalCuiDisplayDocument::new,
                "data", "Find a hotel", "text", "string"),
        DISTRIBUTED("distributed.xml", DisplayDocumentTypeEnum.DistributedCui, "cui-distributed", DistributedCuiDisplayDocument::new,
                "data", "Find a hotel", "text", "string");

        final String file, typeValue, dataTag, text;
        final DisplayDocumentTypeEnum type;
        final Supplier<DisplayDocument> empty;
        final String[] path;

        Kind(String file, DisplayDocumentTypeEnum type, String typeValue, Supplier<DisplayDocument> empty,
                String dataTag, String text, String... path) {
            this.file = file;
            this.type = type;
            this.typeValue = typeValue;
            this.empty = empty;
            this.dataTag = dataTag;
            this.text = text;
            this.path = path;
        }
    }

    @ParameterizedTest
    @EnumSource(Kind.class)
    void opensSavesAndReopens(Kind kind, @TempDir Path dir) throws Exception {
        Path file = dir.resolve(kind.file);
        // Copying the resource into the temporary folder keeps the saves below from writing over
        // test resources.
        String original = Files.readString(Paths.get(getClass().getResource("/display/" + kind.file).toURI()));
        Files.writeString(file, original);
        String uri = file.toFile().toURI().toString();

        DisplayDocument doc = DisplayDocumentFactory.instantiate(uri);
        assertEquals(kind.type, doc.getDocumentType());
        DisplayTreeNode root = doc.getDisplayTreeNodeRoot();
        assertEquals("interface", root.getTag());
        assertEquals(kind.typeValue, root.findAttributeChild("type").getValue());
        List<DisplayTreeNode> presentations = children(root, "presentation");
        assertEquals(List.of("Search", "Results"),
                presentations.stream().map(p -> p.findAttributeChild("name").getValue()).toList());
        // The data section holds exactly one child, of type Schema.
        DisplayTreeNode data = children(root, kind.dataTag).get(0);
        assertEquals(List.of(DisplayTreeNode.nodeType.Schema), data.getChildren().stream().map(DisplayTreeNode::getDisplayType).toList());
        DisplayTreeNode string = presentations.get(0);
        for (String tag : kind.path) {
            string = children(string, tag).get(0);
        }
        assertEquals(kind.text, string.getUserObject());

        // the tree written back holds all the file's content
        String xml = doc.toString();
        // Writing the tree back must keep every element, attribute and text of the original file.
        assertEquals(content(original), content(xml));

        // save writes the edited tree to the document's own file
        presentations.get(0).findAttributeChild("name").setValue("Home");
        DisplayDocumentFactory.save(doc, true);
        String edited = doc.toString();
        assertTrue(edited.contains("<presentation name=\"Home\">"), edited);
        // Here the check is plain string equality, not content: the text saved to disk must read
        // back to exactly the same serialisation.
        assertEquals(edited, DisplayDocumentFactory.instantiate(uri).toString());

        String copy = dir.resolve("copy.xml").toString();
        // saveAs also moves the document to the new name, so a later plain save would write to
        // copy.xml. The path is given without the file: form, and instantiate accepts it too.
        DisplayDocumentFactory.saveAs(doc, true, copy);
        assertEquals(copy, doc.getFileName());
        DisplayDocument again = DisplayDocumentFactory.instantiate(copy);
        assertEquals(kind.type, again.getDocumentType());
        assertEquals(edited, again.toString());
    }

    @ParameterizedTest
    @EnumSource(Kind.class)
    void newEmptyDocument(Kind kind) throws Exception {
        // Each call to the supplier makes a fresh document, so the loaded one below does not share
        // a tree with the first.
        DisplayDocument doc = kind.empty.get();
        assertEquals(kind.type, doc.getDocumentType());
        List<DisplayTreeNode> presentations = children(doc.getDisplayTreeNodeRoot(), "presentation");
        assertEquals(1, presentations.size());
        assertEquals("Presentation 1", presentations.get(0).findAttributeChild("name").getValue());

        String xml = doc.toString();
        assertTrue(xml.contains("type=\"" + kind.typeValue + "\""), xml);
        assertTrue(xml.contains("<presentation name=\"Presentation 1\"/>"), xml);
        DisplayDocument loaded = kind.empty.get();
        loaded.load(xml);
        // Loading a document's own output must reproduce that output exactly.
        assertEquals(xml, loaded.toString());
    }

    @Test
    void truncatedFileIsNotLoaded(@TempDir Path dir) throws Exception {
        Path file = dir.resolve("broken.xml");
        // The root is never closed: the type is read from the root's start, but loading fails.
        Files.writeString(file, "<interface xmlns=\"http://giove.isti.cnr.it\" type=\"cui-desktop\"><presentation name=\"A\">");
        String uri = file.toFile().toURI().toString();
        assertEquals(DisplayDocumentTypeEnum.DesktopCui, DisplayDocumentFactory.getDocumentType(uri));
        Exception e = assertThrows(Exception.class, () -> DisplayDocumentFactory.instantiate(uri));
        assertEquals("Impossible to load data", e.getMessage());
    }

    @ParameterizedTest
    @EnumSource(Kind.class)
    void anUnreadableFileOrAFailedSaveIsReported(Kind kind, @TempDir Path dir) throws Exception {
        String missing = dir.resolve("missing.xml").toString();
        // instantiate with an explicit type still fails when the file is missing.
        assertThrows(Exception.class, () -> DisplayDocumentFactory.instantiate(missing, kind.type));
        DisplayDocument doc = kind.empty.get();
        File unwritable = dir.resolve("no/such/folder/" + kind.file).toFile();
        // The parent folders do not exist, so the write cannot happen and is reported as
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> doc.save(unwritable, true));
        // the factory tries the name as a file, then as a URI: both fail
        doc.setFileName(unwritable.toString());
        assertThrows(IllegalArgumentException.class, () -> DisplayDocumentFactory.save(doc, true));
    }

    /** Selected values, validation rules and connections of the mobile CUI languages are written back as read. */
    @ParameterizedTest
    @ValueSource(strings = {"it.cnr.isti.giove.cui.multimodal.mobile", "it.cnr.isti.giove.cui.mobile.large"})
    void mobileLanguagesWriteBackWhatTheyRead(String language) throws Exception {
        // One resource file serves both languages, so its elements are valid under both bindings.
        String original = Files.readString(Paths.get(getClass().getResource("/display/mobile-rules.xml").toURI()));
        JAXBContext context = JAXBContext.newInstance(language + ":uri.xs");
        StringWriter saved = new StringWriter();
        context.createMarshaller().marshal(context.createUnmarshaller().unmarshal(new StringReader(original)), saved);
        assertEquals(content(original), content(saved.toString()));
        // the display tree keeps a regular-expression validation too
        String uri = getClass().getResource("/display/mobile-rules.xml").toString();
        // The language name picks the document type: one ending in large opens as MobileCuiLarge,
        // the other as MultimodalMobileCui.
        assertTrue(DisplayDocumentFactory.instantiate(uri, language.endsWith("large") ? DisplayDocumentTypeEnum.MobileCuiLarge
                : DisplayDocumentTypeEnum.MultimodalMobileCui).toString().contains("<regexp expression=\"[A-Z].*\"/>"));
    }

    static List<DisplayTreeNode> children(DisplayTreeNode node, String tag) {
        // Attribute nodes are left out, so only element children with the tag count. Asserting
        // that the list is not empty makes a missing tag fail with a readable message instead of
        // an index error.
        List<DisplayTreeNode> found = node.getChildren().stream()
                .filter(c -> c.getAttribute() == null && tag.equals(c.getTag())).toList();
        assertFalse(found.isEmpty(), "no " + tag + " under " + node.getTag());
        return found;
    }

    /** The elements, attributes and text of an XML text, namespace declarations and layout left out. */
    static String content(String xml) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        // Without namespace awareness the parser leaves getNamespaceURI and getLocalName null, and
        // the element names below would lose their namespace.
        factory.setNamespaceAware(true);
        StringBuilder out = new StringBuilder();
        write(factory.newDocumentBuilder().parse(new InputSource(new StringReader(xml))).getDocumentElement(), out);
        return out.toString();
    }

    static void write(Node node, StringBuilder out) {
        if (node instanceof Element) {
            out.append('<').append(node.getNamespaceURI()).append(':').append(node.getLocalName());
            Map<String, String> attributes = new TreeMap<>();
            NamedNodeMap map = node.getAttributes();
            for (int i = 0; i < map.getLength(); i++) {
                // Namespace declarations are skipped. The TreeMap sorts the remaining attributes
                // by name, so {id=t, type=x} comes out the same whatever order they were written
                // in.
                if (!XMLConstants.XMLNS_ATTRIBUTE_NS_URI.equals(map.item(i).getNamespaceURI())) {
                    attributes.put(map.item(i).getNodeName(), map.item(i).getNodeValue());
                }
            }
            out.append(attributes).append('>');
            for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling()) {
                write(child, out);
            }
            // A bare closing marker keeps the nesting visible without repeating the name.
            out.append("</>");
        } else if (node.getNodeType() == Node.TEXT_NODE && !node.getNodeValue().isBlank()) {
            out.append(node.getNodeValue());
        }
    }
}
