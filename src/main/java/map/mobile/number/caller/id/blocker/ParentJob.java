/*
 * Handle that can report its parent job and cancel with a given cause.
 */
package map.mobile.number.caller.id.blocker;

public interface ParentJob extends kotlinx.coroutines.DisposableHandle {
    CoroutineJob getParent();

    boolean cancelWithCause(Throwable th);
}
