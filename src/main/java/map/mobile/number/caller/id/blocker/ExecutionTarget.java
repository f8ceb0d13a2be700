package map.mobile.number.caller.id.blocker;

/**
 * Where a RunnableExecutor runs a task; the executor decides what it means.
 */
public interface ExecutionTarget {
}
