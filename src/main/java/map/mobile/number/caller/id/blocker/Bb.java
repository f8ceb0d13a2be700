package map.mobile.number.caller.id.blocker;


/**
 * The app's name for a coroutine context: a kotlin.coroutines.CoroutineContext.
 */
public interface Bb extends kotlin.coroutines.CoroutineContext {
}
