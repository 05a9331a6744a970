package org.xmlsoap.schemas.wsdl;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/** Java class for the tTypes complex type: its schemas are in {@link #getAny()}. */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "tTypes")
public class TTypes
    extends TExtensibleDocumented {


}
