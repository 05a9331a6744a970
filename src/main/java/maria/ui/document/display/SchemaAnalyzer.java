/*
 * Builds, once per document type, a SchemaDescriptor that describes each JAXB class of a language
 * package, with its attributes and child elements. analyzeSchema runs two passes. The first is a
 * breadth-first walk from the create methods of the package's ObjectFactory, through superclasses
 * and field types, that collects the package's classes and gives each an empty ElementDescriptor.
 * The second, fill, links each descriptor to its base class and adds attribute and inner element
 * descriptors built from fields and accessors. The lookup methods read the stored schemas and give
 * null or empty results for a type not yet analysed.
 */
package maria.ui.document.display;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAnyAttribute;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlTransient;

import uri.xs.Schema;

/**
 * Builds, by reflection on the JAXB classes reached from a package's ObjectFactory, the
 * descriptors of the elements and attributes of a MARIA language (one SchemaDescriptor per
 * document type).
 */
public class SchemaAnalyzer {

    /**
     * Only the packages listed here can be analysed; analyzeSchema ignores any other name without
     * error.
     */
    private static final Map<String, DisplayDocumentTypeEnum> PACKAGES = new HashMap<String, DisplayDocumentTypeEnum>();

    static {
        PACKAGES.put("it.cnr.isti.giove.aui", DisplayDocumentTypeEnum.Aui);
        PACKAGES.put("it.cnr.isti.giove.cui.desktop", DisplayDocumentTypeEnum.DesktopCui);
        PACKAGES.put("it.cnr.isti.giove.cui.mobile.large", DisplayDocumentTypeEnum.MobileCuiLarge);
        PACKAGES.put("it.cnr.isti.giove.cui.mobile.small", DisplayDocumentTypeEnum.MobileCuiSmall);
        PACKAGES.put("it.cnr.isti.giove.cui.vocal", DisplayDocumentTypeEnum.VocalCui);
        PACKAGES.put("it.cnr.isti.giove.cui.multimodal.desktop", DisplayDocumentTypeEnum.MultimodalDesktopCui);
        PACKAGES.put("it.cnr.isti.giove.cui.multimodal.mobile", DisplayDocumentTypeEnum.MultimodalMobileCui);
        PACKAGES.put("it.cnr.isti.giove.cui.distributed", DisplayDocumentTypeEnum.DistributedCui);
        PACKAGES.put("uri.xs", DisplayDocumentTypeEnum.Xsd);
    }

    private static SchemaAnalyzer singleton;

    /**
     * One String descriptor is shared by every schema: it is added to each one and is returned for
     * java.lang.String by descriptorOf and getElementDescriptor.
     */
    private final ElementDescriptor stringDescriptor = new ElementDescriptor(String.class);
    /**
     * A package gets an entry here only when its analysis ends without an exception.
     */
    private final Map<DisplayDocumentTypeEnum, SchemaDescriptor> schemas =
            new EnumMap<DisplayDocumentTypeEnum, SchemaDescriptor>(DisplayDocumentTypeEnum.class);

    private SchemaAnalyzer() {
    }

    public static synchronized SchemaAnalyzer getSchemaAnalyzer() {
        if (singleton == null) {
            singleton = new SchemaAnalyzer();
        }
        return singleton;
    }

    /**
     * Describes the JAXB package given (once: later calls do nothing).
     */
    public synchronized void analyzeSchema(String javaPackage) {
        DisplayDocumentTypeEnum docType = PACKAGES.get(javaPackage);
        // A failed analysis stores nothing, so a later call for the same package tries again.
        if (docType == null || schemas.containsKey(docType)) {
            return;
        }
        try {
            SchemaDescriptor schema = new SchemaDescriptor();
            schema.addElementDescriptor(stringDescriptor);
            // A missing factory class throws here; the exception is logged below and no schema is
            // stored.
            Class<?> factory = Class.forName(javaPackage + ".ObjectFactory");

            // first pass: a descriptor for every class reached
            Deque<Class<?>> toVisit = new ArrayDeque<Class<?>>();
            for (Method m : factory.getMethods()) {
                // getMethods also lists inherited public methods, so only the factory's own create
                // methods are kept.
                if (m.getDeclaringClass() == factory && m.getName().startsWith("create")) {
                    Class<?> c = m.getReturnType();
                    if (c == JAXBElement.class) {
                        // For a method returning JAXBElement<T>, the element class is T; for
                        // example, JAXBElement<TextType> gives TextType.
                        c = rawClass(((ParameterizedType) m.getGenericReturnType()).getActualTypeArguments()[0]);
                    }
                    toVisit.add(c);
                }
            }
            List<Class<?>> classes = new ArrayList<Class<?>>();
            while (!toVisit.isEmpty()) {
                Class<?> c = toVisit.poll();
                // Skips the null superclass of Object, enums, classes of other packages such as
                // String, and any class already described. The lookup is by full class name, so
                // each class is visited once, even where types refer to each other in a cycle.
                if (c == null || c.isEnum() || c.getPackage() == null || !c.getPackage().getName().equals(javaPackage)
                        || schema.getElement(c.getName()) != null) {
                    continue;
                }
                schema.addElementDescriptor(new ElementDescriptor(c));
                classes.add(c);
                // Queuing the superclass describes a base class of the same package even when no
                // factory method or field names it.
                toVisit.add(c.getSuperclass());
                for (Field f : c.getDeclaredFields()) {
                    toVisit.addAll(elementClasses(f));
                }
            }

            // second pass: fill them
            Set<Class<?>> filled = new LinkedHashSet<Class<?>>();
            // The filled set lets fill, which recurses into superclasses, handle each class once,
            // whatever order the classes were found in.
            for (Class<?> c : classes) {
                fill(c, schema, filled, javaPackage);
            }
            // The root is the descriptor of the package's Schema class for XML Schema and of its
            // InterfaceType class otherwise, for example
            // it.cnr.isti.giove.cui.vocal.InterfaceType.
            schema.setRoot(schema.getElement(javaPackage + (docType == DisplayDocumentTypeEnum.Xsd ? ".Schema" : ".InterfaceType")));
            schemas.put(docType, schema);
        } catch (Exception ex) {
            Logger.getLogger(SchemaAnalyzer.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    private void fill(Class<?> c, SchemaDescriptor schema, Set<Class<?>> filled, String javaPackage) {
        // add returns false for a class already filled, which stops repeated work and recursion.
        if (!filled.add(c)) {
            return;
        }
        ElementDescriptor des = schema.getElement(c.getName());
        ElementDescriptor base = schema.getElement(c.getSuperclass().getName());
        // A base class described in this schema is filled first, so its descriptor is complete
        // before it is linked.
        if (base != null) {
            fill(c.getSuperclass(), schema, filled, javaPackage);
            des.setBaseElement(base);
        }
        for (Field f : c.getDeclaredFields()) {
            // Static, synthetic, transient and any-attribute fields are left out of the element's
            // content.
            if (Modifier.isStatic(f.getModifiers()) || f.isSynthetic()
                    || f.isAnnotationPresent(XmlTransient.class) || f.isAnnotationPresent(XmlAnyAttribute.class)) {
                continue;
            }
            // Derives the accessor suffix: _default loses its underscore and becomes Default, so
            // getDefault and setDefault are looked up; vocalTextualInput becomes
            // VocalTextualInput.
            String property = f.getName().startsWith("_") ? f.getName().substring(1) : f.getName();
            property = Character.toUpperCase(property.charAt(0)) + property.substring(1);
            boolean isList = List.class.isAssignableFrom(f.getType());
            Method get = getter(c, property);
            Method set = method(c, "set" + property, f.getType());
            // A list needs only a getter and gets no setter stored below; any other field without
            // both accessors is skipped.
            if (get == null || (set == null && !isList)) {
                // a field without accessors cannot be shown nor written back
                continue;
            }
            if (f.isAnnotationPresent(XmlAttribute.class)) {
                AttributeDescriptor attr = new AttributeDescriptor();
                // The attribute keeps its Java field name, as attrType does; DisplayTreeNode maps
                // it back to the XML name when serialising.
                attr.setName(f.getName());
                attr.setAttributeClass(f.getType());
                attr.setGetMethod(get);
                attr.setSetMethod(set);
                des.addAttributeDescriptor(attr);
                continue;
            }
            InnerElementDescriptor inner = new InnerElementDescriptor(isList);
            if (f.isAnnotationPresent(XmlAnyElement.class)) {
                // Any-element content is dropped for XML Schema itself. Elsewhere it is taken as
                // an embedded schema element named schema, with a new uri.xs.Schema descriptor
                // that is not the one of the Xsd schema.
                if (javaPackage.equals("uri.xs")) {
                    continue;
                }
                inner.addName("schema");
                inner.addElementDescriptor(new ElementDescriptor(Schema.class));
            } else if (f.isAnnotationPresent(XmlElements.class)) {
                // Adds one name and one descriptor per alternative, at the same index, which
                // findElement relies on.
                for (XmlElement el : f.getAnnotation(XmlElements.class).value()) {
                    inner.addName(el.name());
                    inner.addElementDescriptor(descriptorOf(el.type(), schema));
                }
            } else {
                XmlElement el = f.getAnnotation(XmlElement.class);
                // "##default" means no name was given, so the field name is used.
                inner.addName(el != null && !el.name().equals("##default") ? el.name() : f.getName());
                List<Class<?>> types = elementClasses(f);
                // Uses the first element class found, or Object when there is none, as for a raw
                // List field.
                inner.addElementDescriptor(descriptorOf(types.isEmpty() ? Object.class : types.get(0), schema));
            }
            inner.setGetMethod(get);
            if (!isList) {
                inner.setSetMethod(set);
            }
            des.addInnerElementDescriptor(inner);
        }
    }

    private static Method getter(Class<?> c, String property) {
        Method m = method(c, "get" + property);
        // Falls back to the is prefix that boolean properties use.
        return m != null ? m : method(c, "is" + property);
    }

    private static Method method(Class<?> c, String name, Class<?>... params) {
        try {
            return c.getMethod(name, params);
        } catch (NoSuchMethodException e) {
            return null;
        }
    }

    private ElementDescriptor descriptorOf(Class<?> c, SchemaDescriptor schema) {
        if (c == String.class) {
            return stringDescriptor;
        }
        ElementDescriptor des = schema.getElement(c.getName());
        // A class not described in this schema gets a new descriptor, which is not added to the
        // schema.
        return des != null ? des : new ElementDescriptor(c);
    }

    /**
     * @return the classes a field holds as elements (the list item type for lists)
     */
    private static List<Class<?>> elementClasses(Field f) {
        List<Class<?>> result = new ArrayList<Class<?>>();
        // Attribute, transient and any fields hold no element classes, so nothing is queued for
        // them.
        if (f.isAnnotationPresent(XmlAttribute.class) || f.isAnnotationPresent(XmlTransient.class)
                || f.isAnnotationPresent(XmlAnyAttribute.class) || f.isAnnotationPresent(XmlAnyElement.class)) {
            return result;
        }
        if (f.isAnnotationPresent(XmlElements.class)) {
            for (XmlElement el : f.getAnnotation(XmlElements.class).value()) {
                result.add(el.type());
            }
            return result;
        }
        XmlElement el = f.getAnnotation(XmlElement.class);
        // An explicit type on @XmlElement wins. Lists give their type argument, so List<TextType>
        // gives TextType, while raw lists give nothing. Other fields give their own type.
        if (el != null && el.type() != XmlElement.DEFAULT.class) {
            result.add(el.type());
        } else if (List.class.isAssignableFrom(f.getType())) {
            Type t = f.getGenericType();
            if (t instanceof ParameterizedType) {
                result.add(rawClass(((ParameterizedType) t).getActualTypeArguments()[0]));
            }
        } else {
            result.add(f.getType());
        }
        return result;
    }

    private static Class<?> rawClass(Type t) {
        if (t instanceof Class) {
            return (Class<?>) t;
        }
        if (t instanceof ParameterizedType) {
            return (Class<?>) ((ParameterizedType) t).getRawType();
        }
        // Wildcards, type variables and generic array types resolve to Object.
        return Object.class;
    }

    /**
     * @return the descriptor of the class named, null if unknown; the String descriptor
     *         for "java.lang.String" whatever the document type
     */
    public ElementDescriptor getElementDescriptor(String className, DisplayDocumentTypeEnum docType) {
        if (String.class.getName().equals(className)) {
            return stringDescriptor;
        }
        SchemaDescriptor schema = schemas.get(docType);
        return schema == null ? null : schema.getElement(className);
    }

    /**
     * @return the inner elements of the class named (an empty list if unknown)
     */
    public List<InnerElementDescriptor> getChildren(String className, DisplayDocumentTypeEnum docType) {
        ElementDescriptor des = getElementDescriptor(className, docType);
        return des == null ? new ArrayList<InnerElementDescriptor>() : des.getChildElements();
    }

    /**
     * @return the descriptor of the element of that tag among the inner elements given, null if none
     */
    public ElementDescriptor findElement(List<InnerElementDescriptor> children, String tag) {
        if (children == null || tag == null) {
            return null;
        }
        for (InnerElementDescriptor inner : children) {
            // Names and element descriptors are index-aligned, and the first inner element with a
            // matching name wins.
            for (int i = 0; i < inner.getNames().size(); i++) {
                if (tag.equals(inner.getNames().get(i))) {
                    return inner.getElementDescriptors().get(i);
                }
            }
        }
        return null;
    }

    /**
     * @return the value a new attribute of that type starts with
     */
    public Object getDefaultValueOf(Class<?> type, String attrName) {
        // Boolean types start as false; float, double and BigDecimal all start as Float 0; the
        // integral types and BigInteger start as Integer 0. Anything else, such as String or an
        // enum, starts as an empty string, so the class of the value need not match type.
        if (type == Boolean.class || type == Boolean.TYPE) {
            return Boolean.FALSE;
        }
        if (type == Float.class || type == Float.TYPE || type == Double.class || type == Double.TYPE
                || type == BigDecimal.class) {
            return Float.valueOf(0f);
        }
        if (type == Integer.class || type == Integer.TYPE || type == Long.class || type == Long.TYPE
                || type == Short.class || type == Short.TYPE || type == Byte.class || type == Byte.TYPE
                || type == BigInteger.class) {
            return Integer.valueOf(0);
        }
        return "";
    }
}
