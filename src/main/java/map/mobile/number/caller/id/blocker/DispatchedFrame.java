package map.mobile.number.caller.id.blocker;

/**
 * Marks a coroutine frame resumed through its dispatcher: the search for an undispatched
 * completion (CommonUtilsKt.findUndispatchedCompletion) stops at it.
 */
public interface DispatchedFrame {
}
