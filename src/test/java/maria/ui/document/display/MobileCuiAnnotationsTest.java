/*
 * Checks that service annotations end up in mobile CUI documents. A static setup runs once: it
 * imports a booking WSDL, attaches labels, help, a default value and a mandatory-field rule to the
 * book operation and its parameters, and runs the AUI generator, which writes an id!path log into
 * the shared temp directory. Each test then opens a CUI resource, imports that log into it, parses
 * the document's toString as DOM and queries it with the shared XPath. Every test depends on the
 * log that the setup writes, and the CUI resources use the interactor ids the generator produces.
 */
package maria.ui.document.display;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static maria.ws.TaskGeneratorTest.child;
import static maria.ws.TaskGeneratorTest.importService;

import java.io.StringReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathFactory;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.pelvadex.servfaceannotationmodel.v1_2.annotations.DefaultValue;
import org.pelvadex.servfaceannotationmodel.v1_2.annotations.FeedbackType;
import org.pelvadex.servfaceannotationmodel.v1_2.annotations.MandatoryField;
import org.pelvadex.servfaceannotationmodel.v1_2.annotations.MultimediaFeedback;
import org.pelvadex.servfaceannotationmodel.v1_2.annotations.TextFeedback;
import org.w3c.dom.Document;
import org.xml.sax.InputSource;

import maria.ws.AnnotationNode;
import maria.ws.AuiGeneratorTest;
import maria.ws.ServiceNode;

/** Service annotations imported into mobile CUIs through the id!path log written by the AUI generator. */
class MobileCuiAnnotationsTest {

    /**
     * The namespace given to importService; every path in the log starts with it.
     */
    static final String BOOKING = "urn:maria:test:booking";

    @TempDir
    static Path dir;
    /**
     * Written by the setup and read by imported; it stays null if the setup fails.
     */
    static Path log;
    /**
     * XPath.evaluate with a String result gives the empty string when nothing matches, so a
     * missing node shows up as an assertEquals mismatch rather than an exception.
     */
    static final XPath x = XPathFactory.newInstance().newXPath();

    /**
     * getResource returns null for a name that does not exist, so a missing file fails here with a
     * NullPointerException.
     */
    static String resource(String name) throws Exception {
        return Paths.get(MobileCuiAnnotationsTest.class.getResource("/display/mobile/" + name).toURI()).toString();
    }

    /**
     * A text feedback annotation of the given kind; the text is also used as the node's label, and
     * the language entry is added exactly as written.
     */
    static AnnotationNode text(AnnotationNode.NodeType type, String text) {
        TextFeedback feedback = new TextFeedback();
        feedback.setText(text);
        feedback.getLanguages().add("//@languages.0");
        return new AnnotationNode(type, feedback, text);
    }

    /**
     * A DefaultValue annotation whose value is also used as its label; the tests expect it as the
     * value attribute of a text edit and as selectedValue of a choice.
     */
    static AnnotationNode defaultValue(String value) {
        DefaultValue d = new DefaultValue();
        d.setValue(value);
        return new AnnotationNode(AnnotationNode.NodeType.DefaultValue, d, value);
    }

    /** Imports booking.wsdl, annotates its operation and parameters, and generates the AUI, which writes the log. */
    @BeforeAll
    static void importAnnotateAndGenerate() throws Exception {
        // Annotations have to be on the service nodes before generate runs, because the generator
        // reads them while it writes the log.
        ServiceNode service = importService("/display/mobile/booking.wsdl", BOOKING);
        // child looks up a child by name, first the port type and then the operation.
        ServiceNode book = child(child(service, "BookingPortType"), "book");
        // On the operation, the label is expected on the P1_book grouping and the button label on
        // the P1_Invoke_book activator.
        book.getAnnotations().add(text(AnnotationNode.NodeType.TextLabel, "Your booking"));
        book.getAnnotations().add(text(AnnotationNode.NodeType.TextButtonLabel, "Book now"));
        // The guest parameter gets all four kinds: a label, help, a default and a mandatory rule.
        ServiceNode guest = child(book, "guest");
        guest.getAnnotations().add(text(AnnotationNode.NodeType.TextLabel, "Guest name"));
        guest.getAnnotations().add(text(AnnotationNode.NodeType.TextHelp, "As on the passport"));
        guest.getAnnotations().add(defaultValue("Ada"));
        // The mandatory rule holds two error messages in this order: the text first, then a
        // picture with alternative text. The tests look for them at error/text and at error/image.
        MandatoryField mandatory = new MandatoryField();
        TextFeedback required = new TextFeedback();
        required.setType(FeedbackType.ERROR);
        required.setText("Who is the guest?");
        mandatory.getErrorMessage().add(required);
        MultimediaFeedback picture = new MultimediaFeedback();
        picture.setType(FeedbackType.ERROR);
        picture.setMimeType("image/png");
        picture.setMultimediaFileURI("guest.png");
        picture.setAlternativeText("No guest");
        mandatory.getErrorMessage().add(picture);
        guest.getAnnotations().add(new AnnotationNode(AnnotationNode.NodeType.MandatoryField, mandatory, "mandatory"));
        child(book, "nights").getAnnotations().add(text(AnnotationNode.NodeType.TextLabel, "Nights"));
        child(book, "breakfast").getAnnotations().add(defaultValue("true"));
        child(book, "confirmation").getAnnotations().add(text(AnnotationNode.NodeType.TextLabel, "Booking code"));

        // The generator writes the log to this path, which is the one imported reads back.
        log = dir.resolve("bindingRef");
        AuiGeneratorTest.generate(service, log);
        // the CUI files name their interactors as the generator does
        String op = BOOKING + "#BookingService#BookingPortType#book";
        // containsAll allows extra lines, and the message argument prints the whole log on
        // failure. Each line has the form id!namespace#service#port#operation, with #parameter
        // added when it names a parameter; P1_Invoke_book is expected twice, once for guest and
        // once for the operation.
        assertTrue(Files.readAllLines(log).containsAll(List.of("P0_Enter_book_guest!" + op + "#guest",
                "P0_Enter_book_breakfast!" + op + "#breakfast", "P1_Invoke_book!" + op + "#guest", "P1_Invoke_book!" + op,
                "P1_book!" + op, "P3_Output__book!" + op + "#confirmation")), Files.readString(log));
    }

    /** The document's XML (toString) after importing the log. */
    static Document imported(String file) throws Exception {
        // A fresh document is opened for every test, so the annotations imported by one test do
        // not reach another.
        DisplayDocument doc = DisplayDocumentFactory.instantiate(resource(file));
        doc.importAnnotations(log.toString());
        // The factory is not namespace-aware by default, so the XPath expressions can use plain
        // element names.
        return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(new StringReader(doc.toString())));
    }

    @Test
    void mobileLargeInteractorsGetLabelsHelpMessagesDefaultsAndDefaultStyles() throws Exception {
        Document d = imported("mobile-large.xml");
        // The id is the one written to the log for the guest parameter.
        String guest = "//text_edit[@id='P0_Enter_book_guest']";
        // The default value of guest is expected in the value attribute of its text edit.
        assertEquals("Ada", x.evaluate(guest + "/@value", d));
        // the text field is created, then labelled and given its help and error messages
        assertEquals("Guest name", x.evaluate(guest + "/text_field/label/text/string", d));
        assertEquals("As on the passport", x.evaluate(guest + "/text_field/help/text/string", d));
        assertEquals("Who is the guest?", x.evaluate(guest + "/text_field/error/text/string", d));
        assertEquals("guest.png", x.evaluate(guest + "/text_field/error/image[@alt='No guest']/@source", d));
        // For a numeric parameter, the label is expected under spin_box rather than text_field.
        assertEquals("Nights", x.evaluate("//numerical_edit_full[@id='P0_Enter_book_nights']/spin_box/label/text/string", d));
        // A boolean default is expected as selectedValue of the single choice.
        assertEquals("true", x.evaluate("//single_choice[@id='P0_Enter_book_breakfast']/@selectedValue", d));
        // the operation labels the grouping of its activator and the button; the not-empty check points at its message
        assertEquals("Your booking", x.evaluate("//grouping[@id='P1_book']/properties/label/text/string", d));
        String activator = "//activator[@id='P1_Invoke_book']";
        assertEquals("Book now", x.evaluate(activator + "/button/label/text/string", d));
        // The validation inside the activator refers to the guest edit and to its error message by
        // the index 0.
        assertEquals("0", x.evaluate(activator + "//validation[@interactorId='P0_Enter_book_guest']/@messageIndex", d));
        // The label of the output parameter is expected on the description of the output
        // presentation.
        assertEquals("Booking code", x.evaluate("//description[@id='P3_Output__book']/text/label/text/string", d));
        // then the default styles: a header per presentation, and a way back to the presentation leading here
        assertEquals("Invoke book presentation",
                x.evaluate("//grouping[@id='Invoke_book_presentation_header']/properties/label/text/string", d));
        // A connection whose interactorId starts with _breadcrumb_ is expected to point back to
        // the guest entry presentation.
        assertEquals("Enter_book_guest_presentation", x.evaluate("//presentation[@name='Invoke_book_presentation']"
                + "/connections/elementary_conn[starts-with(@interactorId, '_breadcrumb_')]/@presentationName", d));
    }

    @Test
    void multimodalMobileInteractorsGetLabelsHelpMessagesAndDefaults() throws Exception {
        // The multimodal CUI carries the same annotations, but the grouping label sits under
        // grouping_properties instead of properties, and this test does not check default styles.
        Document d = imported("multimodal-mobile.xml");
        String guest = "//text_edit[@id='P0_Enter_book_guest']";
        assertEquals("Ada", x.evaluate(guest + "/@value", d));
        assertEquals("Guest name", x.evaluate(guest + "/text_field/label/text/string", d));
        assertEquals("As on the passport", x.evaluate(guest + "/text_field/help/text/string", d));
        assertEquals("Who is the guest?", x.evaluate(guest + "/text_field/error/text/string", d));
        assertEquals("Nights", x.evaluate("//numerical_edit_full[@id='P0_Enter_book_nights']/spin_box/label/text/string", d));
        assertEquals("Your booking", x.evaluate("//grouping[@id='P1_book']/grouping_properties/label/text/string", d));
        assertEquals("Booking code", x.evaluate("//description[@id='P3_Output__book']/text/label/text/string", d));
    }
}
