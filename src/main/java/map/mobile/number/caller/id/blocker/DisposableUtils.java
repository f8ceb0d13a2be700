/*
 * Forwards to DisposableHelper's setOnce, dispose and isDisposed and re-exports its DISPOSED
 * marker, so both names act on the same AtomicReference fields.
 */
package map.mobile.number.caller.id.blocker;

import java.util.concurrent.atomic.AtomicReference;

/**
 * DisposableHelper's marker and field helpers under the name some observers use.
 */
public final class DisposableUtils {
    public static final DisposableHelper DISPOSED = DisposableHelper.DISPOSED;

    private DisposableUtils() {
    }

    /**
     * Throws NullPointerException for a null disposable; if the field already holds one, the new
     * one is disposed and false is returned.
     */
    public static boolean setOnce(AtomicReference field, Disposable2 disposable) {
        return DisposableHelper.setOnce(field, disposable);
    }

    public static boolean dispose(AtomicReference field) {
        return DisposableHelper.dispose(field);
    }

    public static boolean isDisposed(Disposable2 disposable) {
        return DisposableHelper.isDisposed(disposable);
    }
}
