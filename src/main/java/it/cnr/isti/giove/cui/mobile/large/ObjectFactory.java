/*
 * Registry JAXB reads to find the bound classes of this package: a JAXBContext built from the
 * package or this class learns each type through its create methods. Every method returns a new,
 * empty instance with no caching or shared state, so callers fill fields and lazily created lists
 * themselves before marshalling.
 */
package it.cnr.isti.giove.cui.mobile.large;

import javax.xml.bind.annotation.XmlRegistry;

/** Factory of the JAXB classes of this package. */
@XmlRegistry
public class ObjectFactory {

    /**
     * Holds no state; the public no-argument constructor lets callers and JAXB create the factory.
     */
    public ObjectFactory() {
    }

    /**
     * InterfaceType is marked as the root element interface, so its instance can be marshalled
     * directly; types without that annotation, such as PresentationType, need wrapping in a
     * JAXBElement to be written alone.
     */
    public InterfaceType createInterfaceType() {
        return new InterfaceType();
    }

    /**
     * The returned DataType has no child until setAny is called.
     */
    public DataType createDataType() {
        return new DataType();
    }

    /**
     * ExternalFunctionListType declares no fields, so this instance always maps to an empty
     * element.
     */
    public ExternalFunctionListType createExternalFunctionListType() {
        return new ExternalFunctionListType();
    }

    public PresentationType createPresentationType() {
        return new PresentationType();
    }

    /**
     * Its connection list starts null and is built on the first getter call.
     */
    public ConnectionType createConnectionType() {
        return new ConnectionType();
    }

    public ElementaryConnType createElementaryConnType() {
        return new ElementaryConnType();
    }

    public ComplexConnType createComplexConnType() {
        return new ComplexConnType();
    }

    public ConditionalConnType createConditionalConnType() {
        return new ConditionalConnType();
    }

    public TargetType createTargetType() {
        return new TargetType();
    }

    public GroupingType createGroupingType() {
        return new GroupingType();
    }

    /**
     * RepeaterType extends GroupingType and adds no fields, so the instance carries exactly the
     * grouping's properties.
     */
    public RepeaterType createRepeaterType() {
        return new RepeaterType();
    }

    public GroupingPropertiesType createGroupingPropertiesType() {
        return new GroupingPropertiesType();
    }

    public GridType createGridType() {
        return new GridType();
    }

    /**
     * Nested static classes get factory names built from their enclosing path, here GridType then
     * GridRow.
     */
    public GridType.GridRow createGridTypeGridRow() {
        return new GridType.GridRow();
    }

    /**
     * Two levels deep: Cell is nested in GridRow, itself nested in GridType.
     */
    public GridType.GridRow.Cell createGridTypeGridRowCell() {
        return new GridType.GridRow.Cell();
    }

    public LabelType createLabelType() {
        return new LabelType();
    }

    public TextType createTextType() {
        return new TextType();
    }

    public ImageType createImageType() {
        return new ImageType();
    }

    public BackgroundType createBackgroundType() {
        return new BackgroundType();
    }

    public FontType createFontType() {
        return new FontType();
    }

    public DescriptionType createDescriptionType() {
        return new DescriptionType();
    }

    public TextEditType createTextEditType() {
        return new TextEditType();
    }

    public TextFieldType createTextFieldType() {
        return new TextFieldType();
    }

    public SuggestionType createSuggestionType() {
        return new SuggestionType();
    }

    /**
     * DynamicValues and StaticValues have anonymous schema types, so they only appear inside a
     * suggestion element.
     */
    public SuggestionType.DynamicValues createSuggestionTypeDynamicValues() {
        return new SuggestionType.DynamicValues();
    }

    public SuggestionType.StaticValues createSuggestionTypeStaticValues() {
        return new SuggestionType.StaticValues();
    }

    public InvokeFunctionType createInvokeFunctionType() {
        return new InvokeFunctionType();
    }

    /**
     * Parameter likewise has an anonymous type and only appears inside invoke_function.
     */
    public InvokeFunctionType.Parameter createInvokeFunctionTypeParameter() {
        return new InvokeFunctionType.Parameter();
    }

    public NumericalEditFullType createNumericalEditFullType() {
        return new NumericalEditFullType();
    }

    public SpinBoxType createSpinBoxType() {
        return new SpinBoxType();
    }

    public SingleChoiceType createSingleChoiceType() {
        return new SingleChoiceType();
    }

    public MultipleChoiceType createMultipleChoiceType() {
        return new MultipleChoiceType();
    }

    public MultipleChoiceType.Selected createMultipleChoiceTypeSelected() {
        return new MultipleChoiceType.Selected();
    }

    public ChoiceElementType createChoiceElementType() {
        return new ChoiceElementType();
    }

    public ActivatorType createActivatorType() {
        return new ActivatorType();
    }

    public ActivatorType.Events createActivatorTypeEvents() {
        return new ActivatorType.Events();
    }

    public ActivationEventType createActivationEventType() {
        return new ActivationEventType();
    }

    public ActivationHandlerType createActivationHandlerType() {
        return new ActivationHandlerType();
    }

    public SequenceType createSequenceType() {
        return new SequenceType();
    }

    public ValidationType createValidationType() {
        return new ValidationType();
    }

    public ValidationRegexpType createValidationRegexpType() {
        return new ValidationRegexpType();
    }

    public ValidationType.ExternalFunction createValidationTypeExternalFunction() {
        return new ValidationType.ExternalFunction();
    }

    public ValidationType.PropertyCondition createValidationTypePropertyCondition() {
        return new ValidationType.PropertyCondition();
    }

    /**
     * ValidationNotEmptyType has no fields; the object maps to an empty element.
     */
    public ValidationNotEmptyType createValidationNotEmptyType() {
        return new ValidationNotEmptyType();
    }

    public ButtonType createButtonType() {
        return new ButtonType();
    }

    public NavigatorType createNavigatorType() {
        return new NavigatorType();
    }

    public LinkType createLinkType() {
        return new LinkType();
    }

    public PresentationPropertiesType createPresentationPropertiesType() {
        return new PresentationPropertiesType();
    }

    /**
     * DropDownListType and RadioButtonType share the same four label fields but are separate
     * classes, so one cannot stand in for the other.
     */
    public DropDownListType createDropDownListType() {
        return new DropDownListType();
    }

    public RadioButtonType createRadioButtonType() {
        return new RadioButtonType();
    }

}
