package it.cnr.isti.giove.cui.mobile.large;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/** Grouping repeated for each item of a data list. */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RepeaterType", propOrder = {})
public class RepeaterType extends GroupingType {
}
