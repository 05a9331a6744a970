/*
 * Picks and creates the DisplayDocument subclass for a file, and saves documents back to disk. The
 * type is found by a SAX pass over the file: DisplayDocumentSaxHandler reacts only after a prefix
 * mapping to the giove namespace has been reported, then reads the type attribute of interface
 * elements. instantiate maps the detected enum constant to a concrete subclass. save tries the
 * stored file name first as a plain path and then as a file: URI. One static parser factory is
 * shared by all detection calls and has its features set on each call.
 */
package maria.ui.document.display;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URI;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class DisplayDocumentFactory {
    /**
     * Detects the type by parsing the file, then delegates; both overloads lock on the factory
     * class.
     */
    public static synchronized DisplayDocument instantiate(String uri) throws IllegalArgumentException, Exception {
        return instantiate(uri, getDocumentType(uri));
    }
    /**
     * Any constant without a case here, such as UnManaged, Xhtml, Vxml or XV, leaves toReturn
     * null, and null is returned.
     */
    public static synchronized DisplayDocument instantiate(String uri, DisplayDocumentTypeEnum docType) throws IllegalArgumentException, Exception {

        DisplayDocument toReturn = null;
        try {
            switch(docType) {
                case Aui:
                    toReturn = new AuiDisplayDocument(uri);
                    break;
                case DesktopCui:
                    toReturn = new DesktopCuiDisplayDocument(uri);
                    break;
                case MobileCuiLarge:
                    toReturn = new MobileLargeCuiDisplayDocument(uri);
                    break;
                case MobileCuiSmall:
                    toReturn = new MobileSmallCuiDisplayDocument(uri);
                    break;
                case MultimodalDesktopCui:
                    toReturn = new MultimodalDesktopCuiDocumentDisplay(uri);
                    break;
                case MultimodalMobileCui:
                    toReturn = new MultimodalMobileCuiDocumentDisplay(uri);
                    break;
                case VocalCui:
                    toReturn = new VocalCuiDisplayDocument(uri);
                    break;
                case DistributedCui:
                    toReturn = new DistributedCuiDisplayDocument(uri);
                    break;
            }
            return toReturn;
        } catch(MalformedURLException ex) {
            Logger.getLogger(DisplayDocumentFactory.class.getName()).log(Level.SEVERE, null, ex);
            throw new IllegalArgumentException("File or resource not found");
        } catch(Exception ex) {
            Logger.getLogger(DisplayDocumentFactory.class.getName()).log(Level.SEVERE, null, ex);
            throw new Exception("Impossible to load data");
        }
    }

    /**
     * Never throws on parse problems: errors are logged, and the finally block still returns
     * whatever the handler recorded before the failure, so the initial UnManaged value is always
     * replaced.
     */
    public static DisplayDocumentTypeEnum getDocumentType(String uri) {
        DisplayDocumentSaxHandler handler = new DisplayDocumentSaxHandler();
        DisplayDocumentTypeEnum toReturn=DisplayDocumentTypeEnum.UnManaged;
        try {

            // Namespace processing is needed so that startPrefixMapping fires and localName is
            // filled in. External entities and external DTD loading are turned off.
            parserFactory.setFeature("http://xml.org/sax/features/namespaces", true);
            parserFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            parserFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            parserFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            SAXParser parser = parserFactory.newSAXParser();
            parser.parse(uri, handler);
        } catch(SAXException ex) {
            Logger.getLogger(DisplayDocumentFactory.class.getName()).log(Level.SEVERE, null, ex);
        } catch(IOException ex) {
            Logger.getLogger(DisplayDocumentFactory.class.getName()).log(Level.SEVERE, null, ex);
        } catch(ParserConfigurationException ex) {
            Logger.getLogger(DisplayDocumentFactory.class.getName()).log(Level.SEVERE, null, ex);
        } catch(Exception ex) {
            Logger.getLogger(DisplayDocumentFactory.class.getName()).log(Level.SEVERE, null, ex);
        } finally {
            toReturn= handler.getDocumentType();
            // Any uri containing "vxml" anywhere, such as "/data/vxml/page.xml", is reported as
            // Vxml whatever the file declares.
            if(uri.contains("vxml"))
                toReturn = DisplayDocumentTypeEnum.Vxml;
        }
        return toReturn;
    }

    /**
     * Tries the stored name as a path, creating the file if it is missing. If anything throws, it
     * retries with the name as a URI. Only a failure of the second attempt reaches the caller, as
     * an IllegalArgumentException carrying the cause.
     */
    public static void save(DisplayDocument doc, boolean write) {
        boolean saved = false;
        File f;
        try {
            f = new File(doc.getFileName());
            if (!f.exists()) {
                f.createNewFile();
            }
            doc.save(f, write);
            saved = true;
        } catch (Exception ex) {
            Logger.getLogger(DisplayDocumentFactory.class.getName()).log(Level.SEVERE, null, ex);
        }
        if (saved) {
            return;
        }
        try {
            // Examples: "C:\docs\a.xml" becomes "file:/C:/docs/a.xml", and "/home/u/a.xml" loses
            // its slash and becomes "file:/home/u/a.xml".
            String fileName = doc.getFileName().replace("\\", "/");
            if(fileName.startsWith("/")){
                fileName=fileName.substring(1);
            }
            if(!fileName.startsWith("file:/")) {
                fileName="file:/"+fileName;
            }
            URI uri = new URI(fileName);        
            f = new File(uri);
            doc.save(f, write);
        } catch (Exception ex) {
            Logger.getLogger(DisplayDocumentFactory.class.getName()).log(Level.SEVERE, null, ex);        
            throw new IllegalArgumentException("impossible to save " + doc.getFileName(), ex);
        }
    }
    /**
     * Updates fileName first, so later plain save calls target the new file; there is no URI
     * fallback or file creation here, and exceptions from doc.save propagate.
     */
    public static void saveAs(DisplayDocument doc, boolean write, String fileName) {
        doc.setFileName(fileName);
        File f = new File(fileName);
        doc.save(f, write);
    }
    private static final String gioveNamespace = "http://giove.isti.cnr.it";
    static private SAXParserFactory parserFactory = SAXParserFactory.newInstance();
    /**
     * Each detection call uses a new handler, so its flags start fresh for each file.
     */
    static class DisplayDocumentSaxHandler extends DefaultHandler 
    {
        private boolean firstElement = true;
        private boolean managedDocument = false;
        private DisplayDocumentTypeEnum docType = DisplayDocumentTypeEnum.UnManaged;
        public void startPrefixMapping(String prefix,
                String uri) {
            // Matches the namespace case-insensitively; any prefix mapping to it that is reported
            // before an interface element enables detection.
            if (firstElement && uri.equalsIgnoreCase(gioveNamespace)) {
                managedDocument = true;
            }

        }

        /**
         * Every interface element, in any namespace and with its local name matched
         * case-insensitively, overwrites docType, so the last one wins. Type values may use
         * hyphens or underscores in any case; "CUI_Desktop", for example, gives DesktopCui. An
         * unrecognised value keeps the previous type, while a missing attribute resets it to
         * UnManaged.
         */
        public void startElement(String uri, String localName, String qName, Attributes attributes) {
            if (managedDocument) {
                if (localName.equalsIgnoreCase("interface")) {
                    String interfaceType = attributes.getValue("type");
                    if (interfaceType != null) {
                        if (interfaceType.equalsIgnoreCase("aui")) {
                            this.docType = DisplayDocumentTypeEnum.Aui;
                        } else if (interfaceType.equalsIgnoreCase("cui-desktop") || interfaceType.equalsIgnoreCase("cui_desktop")) {
                            this.docType = DisplayDocumentTypeEnum.DesktopCui;
                        } else if (interfaceType.equalsIgnoreCase("cui-mobile-large") || interfaceType.equalsIgnoreCase("cui_mobile_large")) {
                            this.docType = DisplayDocumentTypeEnum.MobileCuiLarge;
                        } else if (interfaceType.equalsIgnoreCase("cui-mobile-small") || interfaceType.equalsIgnoreCase("cui_mobile_small")) {
                            this.docType = DisplayDocumentTypeEnum.MobileCuiSmall;
                        } else if (interfaceType.equalsIgnoreCase("cui-vocal") || interfaceType.equalsIgnoreCase("cui_vocal")) {
                            this.docType = DisplayDocumentTypeEnum.VocalCui;
                        } else if (interfaceType.equalsIgnoreCase("cui-multimodal-desktop") || interfaceType.equalsIgnoreCase("cui_multimodal_desktop")) {
                            this.docType = DisplayDocumentTypeEnum.MultimodalDesktopCui;
                        } else if (interfaceType.equalsIgnoreCase("cui-multimodal-mobile") || interfaceType.equalsIgnoreCase("cui_multimodal_mobile")) {
                            this.docType = DisplayDocumentTypeEnum.MultimodalMobileCui;
                        } else if (interfaceType.equalsIgnoreCase("cui-distributed") || interfaceType.equalsIgnoreCase("cui_distributed")) {
                            this.docType = DisplayDocumentTypeEnum.DistributedCui;
                        } else if(interfaceType.equalsIgnoreCase("xhtml")) {
                            this.docType = DisplayDocumentTypeEnum.Xhtml;
                        } else if(interfaceType.equalsIgnoreCase("vxml")) {
                            this.docType = DisplayDocumentTypeEnum.Vxml;
                        } else if(interfaceType.equalsIgnoreCase("xv")) {
                            this.docType = DisplayDocumentTypeEnum.XV;
                        }
                    } else {
                        this.docType = DisplayDocumentTypeEnum.UnManaged;
                    }
                }
            }
        }

        public DisplayDocumentTypeEnum getDocumentType() {
            return this.docType;
        }


    }
}
