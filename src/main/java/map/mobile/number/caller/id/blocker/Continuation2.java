package map.mobile.number.caller.id.blocker;

/**
 * The app's name for a continuation: a kotlin.coroutines.Continuation, so app and library coroutines resume each other.
 */
public interface Continuation2<T> extends kotlin.coroutines.Continuation<T> {
}
