package map.mobile.number.caller.id.blocker;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * Holds the marker a suspend function returns when it suspends: kotlin's own COROUTINE_SUSPENDED.
 */
public final class Suspended {
    public static final Object COROUTINE_SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();

    private Suspended() {
    }
}
