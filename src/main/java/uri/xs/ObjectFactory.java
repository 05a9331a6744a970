/*
 * Supplies one factory method per model class of the package, and each method returns a new
 * instance with all fields unset: attributes null and lists not yet created. The class is marked
 * @XmlRegistry, so passing it or its package to JAXBContext.newInstance lets JAXB find the model
 * classes through these methods' return types. A new model class is therefore registered by adding
 * a create method here. The methods share no state and can be called in any order.
 */
package uri.xs;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * Factory of the XML Schema model classes; lists every class for the JAXB context of "uri.xs".
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * JAXB creates the registry by reflection, so this public no-argument constructor has to stay.
     */
    public ObjectFactory() {
    }

    /**
     * Like every create method here, this builds a new object on each call and never returns a
     * shared one, so a parent never receives an instance that another parent already holds.
     */
    public All createAll() {
        return new All();
    }

    public Annotation createAnnotation() {
        return new Annotation();
    }

    public Any createAny() {
        return new Any();
    }

    public AnyAttribute createAnyAttribute() {
        return new AnyAttribute();
    }

    public Appinfo createAppinfo() {
        return new Appinfo();
    }

    public Attribute createAttribute() {
        return new Attribute();
    }

    public AttributeGroup createAttributeGroup() {
        return new AttributeGroup();
    }

    public Choice createChoice() {
        return new Choice();
    }

    public ComplexContent createComplexContent() {
        return new ComplexContent();
    }

    public ComplexType createComplexType() {
        return new ComplexType();
    }

    public Documentation createDocumentation() {
        return new Documentation();
    }

    public Element createElement() {
        return new Element();
    }

    public Enumeration createEnumeration() {
        return new Enumeration();
    }

    public Extension createExtension() {
        return new Extension();
    }

    public Field createField() {
        return new Field();
    }

    public FractionDigits createFractionDigits() {
        return new FractionDigits();
    }

    public Group createGroup() {
        return new Group();
    }

    public Import createImport() {
        return new Import();
    }

    public Include createInclude() {
        return new Include();
    }

    public Key createKey() {
        return new Key();
    }

    public Keyref createKeyref() {
        return new Keyref();
    }

    public Length createLength() {
        return new Length();
    }

    /**
     * Returns the package's own List class, not java.util.List. Because that simple name is taken
     * inside uri.xs, the other model classes write java.util.List in full for their collections.
     */
    public List createList() {
        return new List();
    }

    public MaxExclusive createMaxExclusive() {
        return new MaxExclusive();
    }

    public MaxInclusive createMaxInclusive() {
        return new MaxInclusive();
    }

    public MaxLength createMaxLength() {
        return new MaxLength();
    }

    public MinExclusive createMinExclusive() {
        return new MinExclusive();
    }

    public MinInclusive createMinInclusive() {
        return new MinInclusive();
    }

    public MinLength createMinLength() {
        return new MinLength();
    }

    public Notation createNotation() {
        return new Notation();
    }

    public Pattern createPattern() {
        return new Pattern();
    }

    public Redefine createRedefine() {
        return new Redefine();
    }

    public Restriction createRestriction() {
        return new Restriction();
    }

    public Schema createSchema() {
        return new Schema();
    }

    public Selector createSelector() {
        return new Selector();
    }

    public Sequence createSequence() {
        return new Sequence();
    }

    public SimpleContent createSimpleContent() {
        return new SimpleContent();
    }

    public SimpleType createSimpleType() {
        return new SimpleType();
    }

    public TotalDigits createTotalDigits() {
        return new TotalDigits();
    }

    public Union createUnion() {
        return new Union();
    }

    public Unique createUnique() {
        return new Unique();
    }

    public WhiteSpace createWhiteSpace() {
        return new WhiteSpace();
    }

}
