package map.mobile.number.caller.id.blocker;

import android.util.Log;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

/** BillingManager2's coroutine exception handler: a failed billing job is logged instead of crashing the app. */
public final class CallbackHolder extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {

    public CallbackHolder() {
        super(CoroutineExceptionHandler.Key);
    }

    @Override
    public void handleException(CoroutineContext context, Throwable exception) {
        Log.w("BillingManager2", "billing job failed", exception);
    }
}
