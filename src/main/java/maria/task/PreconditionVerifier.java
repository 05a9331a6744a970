package maria.task;

/**
 * Decides whether a task may be enabled, by its precondition.
 */
public interface PreconditionVerifier {

    boolean verifyPrecondition(Taskd t);
}
