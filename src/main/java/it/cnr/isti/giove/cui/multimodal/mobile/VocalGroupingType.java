package it.cnr.isti.giove.cui.multimodal.mobile;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/** Vocal counterpart of a grouping. */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "VocalGroupingType", propOrder = {})
public class VocalGroupingType {
}
