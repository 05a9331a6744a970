package maria.ui.document.display;

import javax.xml.XMLConstants;

import com.sun.xml.bind.marshaller.NamespacePrefixMapper;

/**
 * Prefixes the documents are written with: none for the MARIA namespace, "xs" for XML Schema.
 */
public class NamespacePrefixMapperImpl extends NamespacePrefixMapper {

    private static final String GIOVE_NAMESPACE = "http://giove.isti.cnr.it";

    @Override
    public String getPreferredPrefix(String namespaceUri, String suggestion, boolean requirePrefix) {
        if (GIOVE_NAMESPACE.equals(namespaceUri) && !requirePrefix) {
            return "";
        }
        if (XMLConstants.W3C_XML_SCHEMA_NS_URI.equals(namespaceUri)) {
            return "xs";
        }
        return suggestion;
    }
}
