package map.mobile.number.caller.id.blocker;

/**
 * An action with no input and no result, run when a stream completes or is disposed.
 */
public interface RunnableAction {
    void run();
}
