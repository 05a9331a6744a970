package it.cnr.isti.giove.cui.multimodal.mobile;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/** Vocal submission of an activator. */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SubmitType", propOrder = {})
public class SubmitType {
}
