package map.mobile.number.caller.id.blocker;

/**
 * An element of a coroutine context (kotlin's CoroutineContext.Element), keyed by the app's key type.
 */
public interface CoroutineContextElement extends kotlin.coroutines.CoroutineContext.Element {
    @Override
    OptionalMarker getKey();
}
