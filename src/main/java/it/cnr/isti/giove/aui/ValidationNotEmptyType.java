package it.cnr.isti.giove.aui;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * A validation requiring a value.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ValidationNotEmptyType")
public class ValidationNotEmptyType {
}
