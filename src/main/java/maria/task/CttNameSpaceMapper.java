package maria.task;

import com.sun.xml.bind.marshaller.NamespacePrefixMapper;

/**
 * Writes the CTT namespace as the default namespace of saved task models.
 */
public class CttNameSpaceMapper extends NamespacePrefixMapper {

    @Override
    public String getPreferredPrefix(String namespaceUri, String suggestion, boolean requirePrefix) {
        if ("http://giove.isti.cnr.it/ctt".equals(namespaceUri)) {
            return "";
        }
        return suggestion;
    }
}
