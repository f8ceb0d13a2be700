package map.mobile.number.caller.id.blocker;

/**
 * A coroutine scope (kotlinx.coroutines.CoroutineScope under the app's name).
 */
public interface CoroutineScoped extends kotlinx.coroutines.CoroutineScope {
}
