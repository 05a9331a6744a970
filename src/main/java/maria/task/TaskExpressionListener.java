/*
 * Callback through which a task expression reports its completion to an observer.
 */
package maria.task;

public interface TaskExpressionListener {
    public void onTaskExpressionCompleted(TaskExpression exp);
}
