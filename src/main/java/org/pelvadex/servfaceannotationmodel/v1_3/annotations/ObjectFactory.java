package org.pelvadex.servfaceannotationmodel.v1_3.annotations;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    private final static QName _Format_QNAME = new QName("http://pelvadex.org/servfaceannotationmodel-1.2/annotations", "Format");
    private final static QName _MIMEType_QNAME = new QName("http://pelvadex.org/servfaceannotationmodel-1.2/annotations", "MIMEType");
    private final static QName _DefaultValue_QNAME = new QName("http://pelvadex.org/servfaceannotationmodel-1.2/annotations", "DefaultValue");
    private final static QName _Validation_QNAME = new QName("http://pelvadex.org/servfaceannotationmodel-1.2/annotations", "Validation");
    private final static QName _Authentication_QNAME = new QName("http://pelvadex.org/servfaceannotationmodel-1.2/annotations", "Authentication");
    private final static QName _ExampleData_QNAME = new QName("http://pelvadex.org/servfaceannotationmodel-1.2/annotations", "ExampleData");
    private final static QName _Group_QNAME = new QName("http://pelvadex.org/servfaceannotationmodel-1.2/annotations", "Group");
    private final static QName _AppearanceChangeAction_QNAME = new QName("http://pelvadex.org/servfaceannotationmodel-1.2/annotations", "AppearanceChangeAction");
    private final static QName _IdentifierMapping_QNAME = new QName("http://pelvadex.org/servfaceannotationmodel-1.2/annotations", "IdentifierMapping");
    private final static QName _Enum_QNAME = new QName("http://pelvadex.org/servfaceannotationmodel-1.2/annotations", "Enum");
    private final static QName _GroupElement_QNAME = new QName("http://pelvadex.org/servfaceannotationmodel-1.2/annotations", "GroupElement");
    private final static QName _Bundle_QNAME = new QName("http://pelvadex.org/servfaceannotationmodel-1.2/annotations", "Bundle");
    private final static QName _MandatoryField_QNAME = new QName("http://pelvadex.org/servfaceannotationmodel-1.2/annotations", "MandatoryField");
    private final static QName _ParameterAuth_QNAME = new QName("http://pelvadex.org/servfaceannotationmodel-1.2/annotations", "ParameterAuth");
    private final static QName _SpecialDataType_QNAME = new QName("http://pelvadex.org/servfaceannotationmodel-1.2/annotations", "SpecialDataType");
    private final static QName _Unit_QNAME = new QName("http://pelvadex.org/servfaceannotationmodel-1.2/annotations", "Unit");
    private final static QName _OperationProperties_QNAME = new QName("http://pelvadex.org/servfaceannotationmodel-1.2/annotations", "OperationProperties");
    private final static QName _Units_QNAME = new QName("http://pelvadex.org/servfaceannotationmodel-1.2/annotations", "Units");
    private final static QName _OperationAuth_QNAME = new QName("http://pelvadex.org/servfaceannotationmodel-1.2/annotations", "OperationAuth");
    private final static QName _ParameterMapping_QNAME = new QName("http://pelvadex.org/servfaceannotationmodel-1.2/annotations", "ParameterMapping");
    private final static QName _FormCompletion_QNAME = new QName("http://pelvadex.org/servfaceannotationmodel-1.2/annotations", "FormCompletion");
    private final static QName _Feedback_QNAME = new QName("http://pelvadex.org/servfaceannotationmodel-1.2/annotations", "Feedback");
    private final static QName _Expression_QNAME = new QName("http://pelvadex.org/servfaceannotationmodel-1.2/annotations", "Expression");
    private final static QName _MultimediaFeedback_QNAME = new QName("http://pelvadex.org/servfaceannotationmodel-1.2/annotations", "MultimediaFeedback");
    private final static QName _PredefinedAuth_QNAME = new QName("http://pelvadex.org/servfaceannotationmodel-1.2/annotations", "PredefinedAuth");
    private final static QName _TextFeedback_QNAME = new QName("http://pelvadex.org/servfaceannotationmodel-1.2/annotations", "TextFeedback");
    private final static QName _SemanticDataTypeRelation_QNAME = new QName("http://pelvadex.org/servfaceannotationmodel-1.2/annotations", "SemanticDataTypeRelation");
    private final static QName _AppearanceChangeRule_QNAME = new QName("http://pelvadex.org/servfaceannotationmodel-1.2/annotations", "AppearanceChangeRule");
    private final static QName _Suggestion_QNAME = new QName("http://pelvadex.org/servfaceannotationmodel-1.2/annotations", "Suggestion");
    private final static QName _SynchronousUpdate_QNAME = new QName("http://pelvadex.org/servfaceannotationmodel-1.2/annotations", "SynchronousUpdate");
    private final static QName _Annotation_QNAME = new QName("http://pelvadex.org/servfaceannotationmodel-1.2/annotations", "Annotation");
    private final static QName _VisualProperty_QNAME = new QName("http://pelvadex.org/servfaceannotationmodel-1.2/annotations", "VisualProperty");
    private final static QName _DesignTemplate_QNAME = new QName("http://pelvadex.org/servfaceannotationmodel-1.2/annotations", "DesignTemplate");
    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: org.pelvadex.servfaceannotationmodel.v1_3.annotations
     */
    public ObjectFactory() {
    }
    /**
     * Create an instance of {@link OperationProperties }
     */
    public OperationProperties createOperationProperties() {
        return new OperationProperties();
    }
    /**
     * Create an instance of {@link AppearanceChangeAction }
     */
    public AppearanceChangeAction createAppearanceChangeAction() {
        return new AppearanceChangeAction();
    }
    /**
     * Create an instance of {@link MandatoryField }
     */
    public MandatoryField createMandatoryField() {
        return new MandatoryField();
    }
    /**
     * Create an instance of {@link GroupElement }
     */
    public GroupElement createGroupElement() {
        return new GroupElement();
    }
    /**
     * Create an instance of {@link ExampleData }
     */
    public ExampleData createExampleData() {
        return new ExampleData();
    }
    /**
     * Create an instance of {@link ParameterAuth }
     */
    public ParameterAuth createParameterAuth() {
        return new ParameterAuth();
    }
    /**
     * Create an instance of {@link Unit }
     */
    public Unit createUnit() {
        return new Unit();
    }
    /**
     * Create an instance of {@link DesignTemplate }
     */
    public DesignTemplate createDesignTemplate() {
        return new DesignTemplate();
    }
    /**
     * Create an instance of {@link SemanticDataTypeRelation }
     */
    public SemanticDataTypeRelation createSemanticDataTypeRelation() {
        return new SemanticDataTypeRelation();
    }
    /**
     * Create an instance of {@link FormCompletion }
     */
    public FormCompletion createFormCompletion() {
        return new FormCompletion();
    }
    /**
     * Create an instance of {@link Bundle }
     */
    public Bundle createBundle() {
        return new Bundle();
    }
    /**
     * Create an instance of {@link TextFeedback }
     */
    public TextFeedback createTextFeedback() {
        return new TextFeedback();
    }
    /**
     * Create an instance of {@link Group }
     */
    public Group createGroup() {
        return new Group();
    }
    /**
     * Create an instance of {@link Validation }
     */
    public Validation createValidation() {
        return new Validation();
    }
    /**
     * Create an instance of {@link SpecialDataType }
     */
    public SpecialDataType createSpecialDataType() {
        return new SpecialDataType();
    }
    /**
     * Create an instance of {@link MIMEType }
     */
    public MIMEType createMIMEType() {
        return new MIMEType();
    }
    /**
     * Create an instance of {@link IdentifierMapping }
     */
    public IdentifierMapping createIdentifierMapping() {
        return new IdentifierMapping();
    }
    /**
     * Create an instance of {@link DefaultValue }
     */
    public DefaultValue createDefaultValue() {
        return new DefaultValue();
    }
    /**
     * Create an instance of {@link VisualProperty }
     */
    public VisualProperty createVisualProperty() {
        return new VisualProperty();
    }
    /**
     * Create an instance of {@link PredefinedAuth }
     */
    public PredefinedAuth createPredefinedAuth() {
        return new PredefinedAuth();
    }
    /**
     * Create an instance of {@link Units }
     */
    public Units createUnits() {
        return new Units();
    }
    /**
     * Create an instance of {@link ParameterMapping }
     */
    public ParameterMapping createParameterMapping() {
        return new ParameterMapping();
    }
    /**
     * Create an instance of {@link SynchronousUpdate }
     */
    public SynchronousUpdate createSynchronousUpdate() {
        return new SynchronousUpdate();
    }
    /**
     * Create an instance of {@link MultimediaFeedback }
     */
    public MultimediaFeedback createMultimediaFeedback() {
        return new MultimediaFeedback();
    }
    /**
     * Create an instance of {@link AppearanceChangeRule }
     */
    public AppearanceChangeRule createAppearanceChangeRule() {
        return new AppearanceChangeRule();
    }
    /**
     * Create an instance of {@link OperationAuth }
     */
    public OperationAuth createOperationAuth() {
        return new OperationAuth();
    }
    /**
     * Create an instance of {@link Suggestion }
     */
    public Suggestion createSuggestion() {
        return new Suggestion();
    }
    /**
     * Create an instance of {@link Enum }
     */
    public Enum createEnum() {
        return new Enum();
    }
    /**
     * Create an instance of {@link Expression }
     */
    public Expression createExpression() {
        return new Expression();
    }
    /**
     * Create an instance of {@link Format }
     */
    public Format createFormat() {
        return new Format();
    }
    /**
     * Create an instance of {@link JAXBElement}{@code <}{@link Format}{@code >}}
     */
    @XmlElementDecl(namespace = "http://pelvadex.org/servfaceannotationmodel-1.2/annotations", name = "Format")
    public JAXBElement<Format> createFormat(Format value) {
        return new JAXBElement<Format>(_Format_QNAME, Format.class, null, value);
    }
    /**
     * Create an instance of {@link JAXBElement}{@code <}{@link MIMEType}{@code >}}
     */
    @XmlElementDecl(namespace = "http://pelvadex.org/servfaceannotationmodel-1.2/annotations", name = "MIMEType")
    public JAXBElement<MIMEType> createMIMEType(MIMEType value) {
        return new JAXBElement<MIMEType>(_MIMEType_QNAME, MIMEType.class, null, value);
    }
    /**
     * Create an instance of {@link JAXBElement}{@code <}{@link DefaultValue}{@code >}}
     */
    @XmlElementDecl(namespace = "http://pelvadex.org/servfaceannotationmodel-1.2/annotations", name = "DefaultValue")
    public JAXBElement<DefaultValue> createDefaultValue(DefaultValue value) {
        return new JAXBElement<DefaultValue>(_DefaultValue_QNAME, DefaultValue.class, null, value);
    }
    /**
     * Create an instance of {@link JAXBElement}{@code <}{@link Validation}{@code >}}
     */
    @XmlElementDecl(namespace = "http://pelvadex.org/servfaceannotationmodel-1.2/annotations", name = "Validation")
    public JAXBElement<Validation> createValidation(Validation value) {
        return new JAXBElement<Validation>(_Validation_QNAME, Validation.class, null, value);
    }
    /**
     * Create an instance of {@link JAXBElement}{@code <}{@link Authentication }{@code >}}
     */
    @XmlElementDecl(namespace = "http://pelvadex.org/servfaceannotationmodel-1.2/annotations", name = "Authentication")
    public JAXBElement<Authentication> createAuthentication(Authentication value) {
        return new JAXBElement<Authentication>(_Authentication_QNAME, Authentication.class, null, value);
    }
    /**
     * Create an instance of {@link JAXBElement}{@code <}{@link ExampleData }{@code >}}
     */
    @XmlElementDecl(namespace = "http://pelvadex.org/servfaceannotationmodel-1.2/annotations", name = "ExampleData")
    public JAXBElement<ExampleData> createExampleData(ExampleData value) {
        return new JAXBElement<ExampleData>(_ExampleData_QNAME, ExampleData.class, null, value);
    }
    /**
     * Create an instance of {@link JAXBElement}{@code <}{@link Group }{@code >}}
     */
    @XmlElementDecl(namespace = "http://pelvadex.org/servfaceannotationmodel-1.2/annotations", name = "Group")
    public JAXBElement<Group> createGroup(Group value) {
        return new JAXBElement<Group>(_Group_QNAME, Group.class, null, value);
    }
    /**
     * Create an instance of {@link JAXBElement}{@code <}{@link AppearanceChangeAction }{@code >}}
     */
    @XmlElementDecl(namespace = "http://pelvadex.org/servfaceannotationmodel-1.2/annotations", name = "AppearanceChangeAction")
    public JAXBElement<AppearanceChangeAction> createAppearanceChangeAction(AppearanceChangeAction value) {
        return new JAXBElement<AppearanceChangeAction>(_AppearanceChangeAction_QNAME, AppearanceChangeAction.class, null, value);
    }
    /**
     * Create an instance of {@link JAXBElement}{@code <}{@link IdentifierMapping }{@code >}}
     */
    @XmlElementDecl(namespace = "http://pelvadex.org/servfaceannotationmodel-1.2/annotations", name = "IdentifierMapping")
    public JAXBElement<IdentifierMapping> createIdentifierMapping(IdentifierMapping value) {
        return new JAXBElement<IdentifierMapping>(_IdentifierMapping_QNAME, IdentifierMapping.class, null, value);
    }
    /**
     * Create an instance of {@link JAXBElement}{@code <}{@link Enum }{@code >}}
     */
    @XmlElementDecl(namespace = "http://pelvadex.org/servfaceannotationmodel-1.2/annotations", name = "Enum")
    public JAXBElement<Enum> createEnum(Enum value) {
        return new JAXBElement<Enum>(_Enum_QNAME, Enum.class, null, value);
    }
    /**
     * Create an instance of {@link JAXBElement}{@code <}{@link GroupElement }{@code >}}
     */
    @XmlElementDecl(namespace = "http://pelvadex.org/servfaceannotationmodel-1.2/annotations", name = "GroupElement")
    public JAXBElement<GroupElement> createGroupElement(GroupElement value) {
        return new JAXBElement<GroupElement>(_GroupElement_QNAME, GroupElement.class, null, value);
    }
    /**
     * Create an instance of {@link JAXBElement}{@code <}{@link Bundle }{@code >}}
     */
    @XmlElementDecl(namespace = "http://pelvadex.org/servfaceannotationmodel-1.2/annotations", name = "Bundle")
    public JAXBElement<Bundle> createBundle(Bundle value) {
        return new JAXBElement<Bundle>(_Bundle_QNAME, Bundle.class, null, value);
    }
    /**
     * Create an instance of {@link JAXBElement}{@code <}{@link MandatoryField }{@code >}}
     */
    @XmlElementDecl(namespace = "http://pelvadex.org/servfaceannotationmodel-1.2/annotations", name = "MandatoryField")
    public JAXBElement<MandatoryField> createMandatoryField(MandatoryField value) {
        return new JAXBElement<MandatoryField>(_MandatoryField_QNAME, MandatoryField.class, null, value);
    }
    /**
     * Create an instance of {@link JAXBElement}{@code <}{@link ParameterAuth }{@code >}}
     */
    @XmlElementDecl(namespace = "http://pelvadex.org/servfaceannotationmodel-1.2/annotations", name = "ParameterAuth")
    public JAXBElement<ParameterAuth> createParameterAuth(ParameterAuth value) {
        return new JAXBElement<ParameterAuth>(_ParameterAuth_QNAME, ParameterAuth.class, null, value);
    }
    /**
     * Create an instance of {@link JAXBElement}{@code <}{@link SpecialDataType }{@code >}}
     */
    @XmlElementDecl(namespace = "http://pelvadex.org/servfaceannotationmodel-1.2/annotations", name = "SpecialDataType")
    public JAXBElement<SpecialDataType> createSpecialDataType(SpecialDataType value) {
        return new JAXBElement<SpecialDataType>(_SpecialDataType_QNAME, SpecialDataType.class, null, value);
    }
    /**
     * Create an instance of {@link JAXBElement}{@code <}{@link Unit }{@code >}}
     */
    @XmlElementDecl(namespace = "http://pelvadex.org/servfaceannotationmodel-1.2/annotations", name = "Unit")
    public JAXBElement<Unit> createUnit(Unit value) {
        return new JAXBElement<Unit>(_Unit_QNAME, Unit.class, null, value);
    }
    /**
     * Create an instance of {@link JAXBElement}{@code <}{@link OperationProperties }{@code >}}
     */
    @XmlElementDecl(namespace = "http://pelvadex.org/servfaceannotationmodel-1.2/annotations", name = "OperationProperties")
    public JAXBElement<OperationProperties> createOperationProperties(OperationProperties value) {
        return new JAXBElement<OperationProperties>(_OperationProperties_QNAME, OperationProperties.class, null, value);
    }
    /**
     * Create an instance of {@link JAXBElement}{@code <}{@link Units }{@code >}}
     */
    @XmlElementDecl(namespace = "http://pelvadex.org/servfaceannotationmodel-1.2/annotations", name = "Units")
    public JAXBElement<Units> createUnits(Units value) {
        return new JAXBElement<Units>(_Units_QNAME, Units.class, null, value);
    }
    /**
     * Create an instance of {@link JAXBElement}{@code <}{@link OperationAuth }{@code >}}
     */
    @XmlElementDecl(namespace = "http://pelvadex.org/servfaceannotationmodel-1.2/annotations", name = "OperationAuth")
    public JAXBElement<OperationAuth> createOperationAuth(OperationAuth value) {
        return new JAXBElement<OperationAuth>(_OperationAuth_QNAME, OperationAuth.class, null, value);
    }
    /**
     * Create an instance of {@link JAXBElement}{@code <}{@link ParameterMapping }{@code >}}
     */
    @XmlElementDecl(namespace = "http://pelvadex.org/servfaceannotationmodel-1.2/annotations", name = "ParameterMapping")
    public JAXBElement<ParameterMapping> createParameterMapping(ParameterMapping value) {
        return new JAXBElement<ParameterMapping>(_ParameterMapping_QNAME, ParameterMapping.class, null, value);
    }
    /**
     * Create an instance of {@link JAXBElement}{@code <}{@link FormCompletion }{@code >}}
     */
    @XmlElementDecl(namespace = "http://pelvadex.org/servfaceannotationmodel-1.2/annotations", name = "FormCompletion")
    public JAXBElement<FormCompletion> createFormCompletion(FormCompletion value) {
        return new JAXBElement<FormCompletion>(_FormCompletion_QNAME, FormCompletion.class, null, value);
    }
    /**
     * Create an instance of {@link JAXBElement}{@code <}{@link Feedback }{@code >}}
     */
    @XmlElementDecl(namespace = "http://pelvadex.org/servfaceannotationmodel-1.2/annotations", name = "Feedback")
    public JAXBElement<Feedback> createFeedback(Feedback value) {
        return new JAXBElement<Feedback>(_Feedback_QNAME, Feedback.class, null, value);
    }
    /**
     * Create an instance of {@link JAXBElement}{@code <}{@link Expression }{@code >}}
     */
    @XmlElementDecl(namespace = "http://pelvadex.org/servfaceannotationmodel-1.2/annotations", name = "Expression")
    public JAXBElement<Expression> createExpression(Expression value) {
        return new JAXBElement<Expression>(_Expression_QNAME, Expression.class, null, value);
    }
    /**
     * Create an instance of {@link JAXBElement}{@code <}{@link MultimediaFeedback }{@code >}}
     */
    @XmlElementDecl(namespace = "http://pelvadex.org/servfaceannotationmodel-1.2/annotations", name = "MultimediaFeedback")
    public JAXBElement<MultimediaFeedback> createMultimediaFeedback(MultimediaFeedback value) {
        return new JAXBElement<MultimediaFeedback>(_MultimediaFeedback_QNAME, MultimediaFeedback.class, null, value);
    }
    /**
     * Create an instance of {@link JAXBElement}{@code <}{@link PredefinedAuth }{@code >}}
     */
    @XmlElementDecl(namespace = "http://pelvadex.org/servfaceannotationmodel-1.2/annotations", name = "PredefinedAuth")
    public JAXBElement<PredefinedAuth> createPredefinedAuth(PredefinedAuth value) {
        return new JAXBElement<PredefinedAuth>(_PredefinedAuth_QNAME, PredefinedAuth.class, null, value);
    }
    /**
     * Create an instance of {@link JAXBElement}{@code <}{@link TextFeedback }{@code >}}
     */
    @XmlElementDecl(namespace = "http://pelvadex.org/servfaceannotationmodel-1.2/annotations", name = "TextFeedback")
    public JAXBElement<TextFeedback> createTextFeedback(TextFeedback value) {
        return new JAXBElement<TextFeedback>(_TextFeedback_QNAME, TextFeedback.class, null, value);
    }
    /**
     * Create an instance of {@link JAXBElement}{@code <}{@link SemanticDataTypeRelation }{@code >}}
     */
    @XmlElementDecl(namespace = "http://pelvadex.org/servfaceannotationmodel-1.2/annotations", name = "SemanticDataTypeRelation")
    public JAXBElement<SemanticDataTypeRelation> createSemanticDataTypeRelation(SemanticDataTypeRelation value) {
        return new JAXBElement<SemanticDataTypeRelation>(_SemanticDataTypeRelation_QNAME, SemanticDataTypeRelation.class, null, value);
    }
    /**
     * Create an instance of {@link JAXBElement}{@code <}{@link AppearanceChangeRule }{@code >}}
     */
    @XmlElementDecl(namespace = "http://pelvadex.org/servfaceannotationmodel-1.2/annotations", name = "AppearanceChangeRule")
    public JAXBElement<AppearanceChangeRule> createAppearanceChangeRule(AppearanceChangeRule value) {
        return new JAXBElement<AppearanceChangeRule>(_AppearanceChangeRule_QNAME, AppearanceChangeRule.class, null, value);
    }
    /**
     * Create an instance of {@link JAXBElement}{@code <}{@link Suggestion }{@code >}}
     */
    @XmlElementDecl(namespace = "http://pelvadex.org/servfaceannotationmodel-1.2/annotations", name = "Suggestion")
    public JAXBElement<Suggestion> createSuggestion(Suggestion value) {
        return new JAXBElement<Suggestion>(_Suggestion_QNAME, Suggestion.class, null, value);
    }
    /**
     * Create an instance of {@link JAXBElement}{@code <}{@link SynchronousUpdate }{@code >}}
     */
    @XmlElementDecl(namespace = "http://pelvadex.org/servfaceannotationmodel-1.2/annotations", name = "SynchronousUpdate")
    public JAXBElement<SynchronousUpdate> createSynchronousUpdate(SynchronousUpdate value) {
        return new JAXBElement<SynchronousUpdate>(_SynchronousUpdate_QNAME, SynchronousUpdate.class, null, value);
    }
    /**
     * Create an instance of {@link JAXBElement}{@code <}{@link Annotation }{@code >}}
     */
    @XmlElementDecl(namespace = "http://pelvadex.org/servfaceannotationmodel-1.2/annotations", name = "Annotation")
    public JAXBElement<Annotation> createAnnotation(Annotation value) {
        return new JAXBElement<Annotation>(_Annotation_QNAME, Annotation.class, null, value);
    }
    /**
     * Create an instance of {@link JAXBElement}{@code <}{@link VisualProperty }{@code >}}
     */
    @XmlElementDecl(namespace = "http://pelvadex.org/servfaceannotationmodel-1.2/annotations", name = "VisualProperty")
    public JAXBElement<VisualProperty> createVisualProperty(VisualProperty value) {
        return new JAXBElement<VisualProperty>(_VisualProperty_QNAME, VisualProperty.class, null, value);
    }
    /**
     * Create an instance of {@link JAXBElement}{@code <}{@link DesignTemplate }{@code >}}
     */
    @XmlElementDecl(namespace = "http://pelvadex.org/servfaceannotationmodel-1.2/annotations", name = "DesignTemplate")
    public JAXBElement<DesignTemplate> createDesignTemplate(DesignTemplate value) {
        return new JAXBElement<DesignTemplate>(_DesignTemplate_QNAME, DesignTemplate.class, null, value);
    }
}
