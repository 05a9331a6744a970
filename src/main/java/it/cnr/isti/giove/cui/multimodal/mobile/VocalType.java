package it.cnr.isti.giove.cui.multimodal.mobile;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/** A vocal message. */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "VocalType", propOrder = {})
public class VocalType {
}
