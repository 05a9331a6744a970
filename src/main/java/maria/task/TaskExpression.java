package maria.task;

import java.util.ArrayList;
import java.util.List;

public class TaskExpression{
    
    /**
     * the parent expression
     */
    private TaskExpression father;
    /**
     * the task associated to this expression
     */
    private Taskd task;
    /**
     * indication on whether the task is enabled, active or disabled
     */
    protected ExecutionState executionState;
    
    private List<TaskExpressionListener> listeners;
    
    /**
     * defines the four states of a task:
     * Enabled - ready for execution
     * Complete - successfully completed
     * Disabled - not executable
     * Performing - being performed
     */
    public enum ExecutionState{
        Enabled,
        Complete,
        Disabled,
        Performing
    }
    
    protected PreconditionVerifier preconditionVerifier;
    
    private boolean disabledByPrecondition = false;
    
    
    /**
     * eventually set the precondition verifier if not null
     * @param verifier 
     */
    protected void setPreconditionVerifier(PreconditionVerifier verifier){
        if (verifier!=null)
            this.preconditionVerifier = verifier;
    }
    
    /**
     * 
     * @return true if the task is disabled because the 
     * precondition verifier returns false
     */
    public boolean isDisabledByPrecondition() {
        return disabledByPrecondition;
    }
    
    protected void getEnablingExpression(List<TaskExpression> enablingList, TaskExpression t){
        
    }
    
    protected void raiseTaskCompleted(){
        for (TaskExpressionListener listener: listeners){
            listener.onTaskExpressionCompleted(this);
        }
    }
    
    public void getEnablingExpression(List<TaskExpression> enablingList){
        
    }
    
    /**
     * This function allows to obtain all the transition set of a an expression.
     * The elements of each set will be stored into each state of the STS.
     * @param stsStateList stsStateList is the set of all states of the state-transition
     * system which contains the current expression.
     * @param preState is the precondition state of a certain transition of a state 
     * transition system.
     * @param postState is the final state of a certain transition of a state 
     * transition system.
     */
    protected void generatePTS(List<PresentationTaskSet> stsStateList, PresentationTaskSet preState, PresentationTaskSet postState){
        
    }
    
    /**
     * creates a disabled expression whose precondition verifier accepts every task
     */
    public TaskExpression(){
        executionState=ExecutionState.Disabled;
        listeners = new ArrayList<TaskExpressionListener>();
        preconditionVerifier = new PreconditionVerifier(){

            public boolean verifyPrecondition(Taskd t) {
                return true;
            }
            
        };
    }
    
    /**
     * @param task task associated to this expression
     */
    public void setTask(Taskd task){
        this.task=task;
    }

    /**
     * returns the task associated to this expression
     * @return
     */
    public Taskd getTask() {
        return task;
    }

    /**
     * gets the father of the expression
     * @return the father expression
     */
    public TaskExpression getFather() {
        return father;
    }
    
    /**
     * sets the father of the expression
     * @param father the father
     */
    public void setFather(TaskExpression father) {
        this.father = father;
    }
    
    /**
     * sets the task expression execution state {@link ExecutionState}
     * @param state the status
     */
    public void setExecutionState(ExecutionState state) {
        disabledByPrecondition=false;
        switch(state){
            case Enabled:
                if (getTask() != null && !preconditionVerifier.verifyPrecondition(getTask())){
                    setExecutionState(ExecutionState.Disabled);
                    disabledByPrecondition = true;
                }else
                    this.executionState = state;
                break;
            default:
                this.executionState = state;
        }
    }

    /**
     * gets the task expression execution state {@link ExecutionState}
     * @return the status
     */
    public ExecutionState getExecutionState() {
        return executionState;
    }
    
    /**
     * notifies the execution result of a expression to its father
     * @param exp
     * @param res
     */
    public void notifyExecution(TaskExpression exp, ExecutionResult res){
        
    }
    
    /**
     * reset the execution state, set it to Disabled
     */
    public void reset() {
        this.executionState = ExecutionState.Disabled;
    }
    
    public static enum ExecutionResult{
        Complete,
        Performing,
        Error;
    }

    /**
     * true if the exression is a leaf
     * @return true if the expression is a leaf
     */
    public boolean isLeaf() {
        return true;
    }
    
    public void addTaskExpressionListener(TaskExpressionListener e){
        listeners.add(e);
    }
    
    public void removeTaskExpressionListener(TaskExpressionListener e){
        listeners.remove(e);
    }
    
    
    /**
     * returns the element associated the this task
     * @param task
     * @return
     */
    public TaskExpression search(Taskd task){
        if (getTask()!=null && getTask().equals(task))
            return this;
        return null;
    }
}
