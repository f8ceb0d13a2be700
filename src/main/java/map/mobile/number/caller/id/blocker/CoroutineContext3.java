package map.mobile.number.caller.id.blocker;

import kotlin.coroutines.AbstractCoroutineContextElement;

/**
 * Base of a context element that is its own one-element context (kotlin's AbstractCoroutineContextElement).
 */
public abstract class CoroutineContext3 extends AbstractCoroutineContextElement implements CoroutineContextElement {
    public CoroutineContext3(OptionalMarker key) {
        super(key);
    }

    @Override
    public OptionalMarker getKey() {
        return (OptionalMarker) super.getKey();
    }
}
