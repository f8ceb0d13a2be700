package map.mobile.number.caller.id.blocker;

/**
 * The action an action-disposable runs once when it is disposed.
 */
public interface DisposeAction extends RunnableAction {
}
