package map.mobile.number.caller.id.blocker;

/**
 * A coroutine scope handed to launched blocks (kotlinx.coroutines.CoroutineScope under the app's name).
 */
public interface LaunchScope extends kotlinx.coroutines.CoroutineScope {
}
