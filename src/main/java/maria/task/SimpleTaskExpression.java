/*
 * Wraps a single task as a leaf of a task expression tree whose parent is treated as a complex
 * expression. Execution, enabling lookup and presentation-set building work through that parent:
 * execute updates this leaf's state and then notifies the parent, and getEnablingExpression asks
 * the parent which expressions this leaf enables.
 */
package maria.task;

import java.util.List;

public class SimpleTaskExpression extends TaskExpression {
    private Taskd task;

    public SimpleTaskExpression(Taskd task) {
        super();
        this.task=task;
    }
    @Override
    public ComplexTaskExpression getFather() {
        // Casts the stored parent; a parent of any other type throws ClassCastException here.
        return (ComplexTaskExpression) super.getFather();
    }
    @Override
    public Taskd getTask() { return task; }
    @Override
    public void setTask(Taskd task) {this.task=task;}
    @Override
    public String toString() { return task!=null ? task.getName() : ""; }

    @Override
    public void getEnablingExpression(List<TaskExpression> enablingExps) {
        // A leaf with no parent adds nothing to the list.
        if (getFather()!=null) {
            getFather().getEnablingExpression(enablingExps,this);
        }
    }
    /**
     * Runs only from Enabled; any other state returns Error and changes nothing. An iterative task
     * stays Enabled for another run while others become Complete, and the parent is notified
     * before the completion event is raised.
     */
    public ExecutionResult execute() {
        if (getExecutionState()!=ExecutionState.Enabled) return ExecutionResult.Error;
        if (getTask()!=null&&getTask().isIterative()) {
            // task iterativo: rimane abilitato ad una successiva esecuzione
            setExecutionState(ExecutionState.Enabled);
        } else {
            // task non iterativo: si segna come eseguito
            setExecutionState(ExecutionState.Complete);
        }
        // notifica al padre l'avvenuta esecuzione
        if (getFather()!=null) getFather().notifyExecution(this,ExecutionResult.Complete);
        raiseTaskCompleted();
        return ExecutionResult.Complete;
    }

    @Override
    protected void generatePTS(List<PresentationTaskSet> pts, PresentationTaskSet current, PresentationTaskSet enabling) {
        if (task!=null) {
            // The task goes to the enabling set only when one is given, the current set is still
            // empty, the task is not marked for insertion and it has no object precondition;
            // otherwise it joins the current set.
            if ((enabling!=null)&&current.isEmpty()&& 
                    (!task.insertInPts()&&(task.getTaskObject()==null||task.getTaskObject().getPrecondition()==null)))
                enabling.addTask(task);
            else {
                current.addTask(task);
            }
        }
    }
}
