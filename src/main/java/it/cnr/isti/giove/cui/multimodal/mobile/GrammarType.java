package it.cnr.isti.giove.cui.multimodal.mobile;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/** Grammar of a vocal input. */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GrammarType", propOrder = {})
public class GrammarType {
}
