package it.cnr.isti.giove.cui.multimodal.mobile;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/** List of external functions of the interface. */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ExternalFunctionListType", propOrder = {})
public class ExternalFunctionListType {
}
