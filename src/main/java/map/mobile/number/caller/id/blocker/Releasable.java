package map.mobile.number.caller.id.blocker;

/** Something an ErrorHandlerLambda of kind 1 releases when the coroutine completes. */
public interface Releasable {
    void release();
}
