package it.cnr.isti.giove.cui.multimodal.mobile;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/** Grouping repeated for each item of a data list. */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RepeaterType", propOrder = {})
public class RepeaterType extends GroupingType {
}
