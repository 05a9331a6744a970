/*
 * Serves as the JAXB registry for this package. When a context is built from the package, JAXB
 * finds this @XmlRegistry class and learns the mapped classes from the return types of its create
 * methods. Each method returns a fresh instance from the no-argument constructor and keeps no
 * state, so the methods can be called in any order and never hand out shared objects.
 */
package it.cnr.isti.giove.aui;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * Factory of the AUI classes, through which a JAXB context for this package finds them.
 */
@XmlRegistry
public class ObjectFactory {

    public InterfaceType createInterfaceType() {
        return new InterfaceType();
    }

    public DataType createDataType() {
        return new DataType();
    }

    public ExternalFunctionListType createExternalFunctionListType() {
        return new ExternalFunctionListType();
    }

    public ExternalFunctionType createExternalFunctionType() {
        return new ExternalFunctionType();
    }

    /**
     * Input and Output are nested in ExternalFunctionType, so their creators carry the outer type
     * name as a prefix.
     */
    public ExternalFunctionType.Input createExternalFunctionTypeInput() {
        return new ExternalFunctionType.Input();
    }

    public ExternalFunctionType.Output createExternalFunctionTypeOutput() {
        return new ExternalFunctionType.Output();
    }

    public PresentationType createPresentationType() {
        return new PresentationType();
    }

    /**
     * The returned holder has no connection list yet; one appears on the first call to
     * getElementaryConnOrComplexConnOrConditionalConn.
     */
    public ConnectionType createConnectionType() {
        return new ConnectionType();
    }

    public ElementaryConnType createElementaryConnType() {
        return new ElementaryConnType();
    }

    /**
     * A new ComplexConnType starts with an empty attribute map and a null element list, which its
     * getter creates on demand.
     */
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

    public RepeaterType createRepeaterType() {
        return new RepeaterType();
    }

    /**
     * Every field of the new activator is null, including all four Boolean flags, so the flags
     * read as null rather than false until they are set.
     */
    public ActivatorType createActivatorType() {
        return new ActivatorType();
    }

    /**
     * ActivatorType.Events and NumericalEditFullType.Events share a simple name. Prefixing the
     * outer type name keeps the two creators distinct, and the other nested-type creators follow
     * the same pattern.
     */
    public ActivatorType.Events createActivatorTypeEvents() {
        return new ActivatorType.Events();
    }

    public NavigatorType createNavigatorType() {
        return new NavigatorType();
    }

    public SingleChoiceType createSingleChoiceType() {
        return new SingleChoiceType();
    }

    public MultipleChoiceType createMultipleChoiceType() {
        return new MultipleChoiceType();
    }

    public MultipleChoiceType.Events createMultipleChoiceTypeEvents() {
        return new MultipleChoiceType.Events();
    }

    public ChoiceElementType createChoiceElementType() {
        return new ChoiceElementType();
    }

    public TextEditType createTextEditType() {
        return new TextEditType();
    }

    /**
     * The returned interactor has null events and null attributes. Its events can be filled with a
     * fresh Events from createNumericalEditFullTypeEvents.
     */
    public NumericalEditFullType createNumericalEditFullType() {
        return new NumericalEditFullType();
    }

    public NumericalEditFullType.Events createNumericalEditFullTypeEvents() {
        return new NumericalEditFullType.Events();
    }

    public DescriptionType createDescriptionType() {
        return new DescriptionType();
    }

    public AlarmType createAlarmType() {
        return new AlarmType();
    }

    public FeedbackType createFeedbackType() {
        return new FeedbackType();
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

    public IfType createIfType() {
        return new IfType();
    }

    public IfType.Then createIfTypeThen() {
        return new IfType.Then();
    }

    public PropertyConditionGroup createPropertyConditionGroup() {
        return new PropertyConditionGroup();
    }

    public PropertyConditionLiteral createPropertyConditionLiteral() {
        return new PropertyConditionLiteral();
    }

    public ChangePropertyType createChangePropertyType() {
        return new ChangePropertyType();
    }

    public BinaryOperationGroup createBinaryOperationGroup() {
        return new BinaryOperationGroup();
    }

    public BinaryOperationLiteral createBinaryOperationLiteral() {
        return new BinaryOperationLiteral();
    }

    public InvokeFunctionType createInvokeFunctionType() {
        return new InvokeFunctionType();
    }

    public InvokeFunctionType.Parameter createInvokeFunctionTypeParameter() {
        return new InvokeFunctionType.Parameter();
    }

    public InvokeFunctionType.Result createInvokeFunctionTypeResult() {
        return new InvokeFunctionType.Result();
    }

    /**
     * A new ValidationType starts with a null rule list, which its getter creates on demand, and
     * with null interactorId, propertyName and level.
     */
    public ValidationType createValidationType() {
        return new ValidationType();
    }

    public ValidationType.ExternalFunction createValidationTypeExternalFunction() {
        return new ValidationType.ExternalFunction();
    }

    public ValidationType.PropertyCondition createValidationTypePropertyCondition() {
        return new ValidationType.PropertyCondition();
    }

    public ValidationRegexpType createValidationRegexpType() {
        return new ValidationRegexpType();
    }

    /**
     * ValidationNotEmptyType has no fields, so every instance is interchangeable. The only
     * information it carries is its presence in a rule list.
     */
    public ValidationNotEmptyType createValidationNotEmptyType() {
        return new ValidationNotEmptyType();
    }
}
