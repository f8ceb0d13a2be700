package map.mobile.number.caller.id.blocker;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.internal.OnUndeliveredElementKt;

/** Channel helper (kotlinx's OnUndeliveredElement.kt): hands an element that was never delivered to the channel's handler. */
public final class Ak {
    private Ak() {
    }

    /** Calls handler with element; a failure of the handler goes to context's exception handler. */
    public static void c(ActionFunction handler, Object element, CoroutineContext context) {
        OnUndeliveredElementKt.callUndeliveredElement(handler, element, context);
    }
}
