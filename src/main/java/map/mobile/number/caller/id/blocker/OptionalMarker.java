package map.mobile.number.caller.id.blocker;

/**
 * Key of a coroutine context element (kotlin's CoroutineContext.Key); it has no methods.
 */
public interface OptionalMarker extends kotlin.coroutines.CoroutineContext.Key {
}
