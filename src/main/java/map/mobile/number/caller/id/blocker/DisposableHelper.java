package map.mobile.number.caller.id.blocker;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The DISPOSED marker and the helpers that keep a subscription's disposable in an AtomicReference.
 */
public enum DisposableHelper implements Disposable2 {
    DISPOSED;

    public static boolean isDisposed(Disposable2 disposable) {
        return disposable == DISPOSED;
    }

    /**
     * Replaces the held disposable and disposes the old one; after disposal the new one is
     * disposed at once.
     */
    public static boolean set(AtomicReference field, Disposable2 disposable) {
        while (true) {
            Object current = field.get();
            if (current == DISPOSED) {
                if (disposable != null) {
                    disposable.dispose();
                }
                return false;
            }
            if (field.compareAndSet(current, disposable)) {
                if (current != null) {
                    ((Disposable2) current).dispose();
                }
                return true;
            }
        }
    }

    /**
     * Sets the disposable only if none is held yet; a second one is disposed and reported.
     */
    public static boolean setOnce(AtomicReference field, Disposable2 disposable) {
        if (disposable == null) {
            throw new NullPointerException("d is null");
        }
        if (!field.compareAndSet(null, disposable)) {
            disposable.dispose();
            if (field.get() != DISPOSED) {
                CoordinateConverter.onError(new IllegalStateException("Disposable already set!"));
            }
            return false;
        }
        return true;
    }

    /**
     * Replaces the held disposable without disposing the old one.
     */
    public static boolean replace(AtomicReference field, Disposable2 disposable) {
        while (true) {
            Object current = field.get();
            if (current == DISPOSED) {
                if (disposable != null) {
                    disposable.dispose();
                }
                return false;
            }
            if (field.compareAndSet(current, disposable)) {
                return true;
            }
        }
    }

    /**
     * Swaps in DISPOSED and disposes what was held; true only for the call that did it.
     */
    public static boolean dispose(AtomicReference field) {
        Object current = field.get();
        if (current != DISPOSED) {
            current = field.getAndSet(DISPOSED);
            if (current != DISPOSED) {
                if (current != null) {
                    ((Disposable2) current).dispose();
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void dispose() {
    }

    @Override
    public boolean isDisposed() {
        return true;
    }
}
