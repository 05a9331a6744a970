/*
 * Lists the kinds of element a reference can point to, binding each constant to its XML string
 * through JAXB and turning strings back into constants by exact match.
 */
package org.pelvadex.servfaceannotationmodel.v1_2;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "ReferencedElementType")
@XmlEnum
public enum ReferencedElementType {

	/**
	 * References a service.
	 * 
	 */
	@XmlEnumValue("Service")
	SERVICE("Service"),

	/**
	 * References an operation.
	 * 
	 */
	@XmlEnumValue("Operation")
	OPERATION("Operation"),

	/**
	 * References a data type.
	 * 
	 */
	@XmlEnumValue("DataType")
	DATA_TYPE("DataType"),

	/**
	 * References a data type element.
	 * 
	 */
	@XmlEnumValue("DataTypeElement")
	DATA_TYPE_ELEMENT("DataTypeElement"),

	/**
	 * References a parameter.
	 * 
	 */
	@XmlEnumValue("Parameter")
	PARAMETER("Parameter"),

	/**
	 * References a parameter element.
	 * 
	 */
	@XmlEnumValue("ParameterElement")
	PARAMETER_ELEMENT("ParameterElement");
	private final String value;

	ReferencedElementType(String v) {
		value = v;
	}

	public String value() {
		return value;
	}

	/**
	 * Checks the constants in declaration order and returns the one whose string equals v exactly,
	 * so "dataType" does not match DATA_TYPE.
	 */
	public static ReferencedElementType fromValue(String v) {
		for (ReferencedElementType c : ReferencedElementType.values()) {
			if (c.value.equals(v)) {
				return c;
			}
		}
		// Reached when no constant matches, including for null, since equals never accepts null.
		throw new IllegalArgumentException(v);
	}

}
