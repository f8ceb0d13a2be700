package map.mobile.number.caller.id.blocker;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.CoroutineContext;

/**
 * Takes a coroutine's error that its stream subscriber can no longer receive; cancellation is
 * dropped, anything else goes to the global stream error handler.
 */
public final class UndeliverableExceptionHandler {
    private UndeliverableExceptionHandler() {
    }

    public static void handle(CoroutineContext context, Throwable error) {
        if (error instanceof CancellationException) {
            return;
        }
        CoordinateConverter.onError(error);
    }
}
