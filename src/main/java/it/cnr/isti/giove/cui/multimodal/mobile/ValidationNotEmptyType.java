package it.cnr.isti.giove.cui.multimodal.mobile;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/** Validation: the value must not be empty. */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ValidationNotEmptyType", propOrder = {})
public class ValidationNotEmptyType {
}
