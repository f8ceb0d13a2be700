package map.mobile.number.caller.id.blocker;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Disposes a subscription held in an AtomicReference, as DisposableHelper does.
 */
public final class DisposeUtils {
    private DisposeUtils() {
    }

    public static boolean dispose(AtomicReference field) {
        return DisposableHelper.dispose(field);
    }
}
