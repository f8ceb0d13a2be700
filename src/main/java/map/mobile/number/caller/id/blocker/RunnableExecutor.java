/*
 * Runs a Runnable against a given ExecutionTarget; implementers decide how.
 */
package map.mobile.number.caller.id.blocker;

public interface RunnableExecutor {
    void execute(ExecutionTarget target, Runnable runnable);
}
