package it.cnr.isti.giove.cui.vocal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * The external functions list of a vocal CUI document.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "external_function_list_type")
public class ExternalFunctionListType {

}
