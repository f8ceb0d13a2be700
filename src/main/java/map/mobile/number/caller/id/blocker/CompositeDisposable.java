/*
 * Keeps disposables in a set guarded by this object's lock. A volatile disposed flag is read
 * before locking, so calls after disposal return without the lock, and it is read again inside the
 * lock. dispose and clear take the set out under the lock and dispose its members outside it.
 * remove takes one member out and disposes it, while delete only takes it out. Errors from members
 * are gathered and passed to CoordinateConverter.onError after every member has been tried.
 */
package map.mobile.number.caller.id.blocker;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Holds several disposables and disposes them together; one added after disposal is disposed at
 * once.
 */
public final class CompositeDisposable implements Disposable2 {
    /**
     * The kind callers build it with; 0 is the plain container.
     */
    public final int kind;
    /**
     * Made on the first add and set back to null by clear and dispose, so null means empty.
     */
    public HashSet resources;
    public volatile boolean disposed;

    public CompositeDisposable() {
        this(0);
    }

    public CompositeDisposable(int kind) {
        this.kind = kind;
    }

    public boolean add(Disposable2 disposable) {
        if (disposable == null) {
            throw new NullPointerException("disposable is null");
        }
        // The outer check skips the lock once disposed; the inner one catches a dispose that ran
        // in between.
        if (!disposed) {
            synchronized (this) {
                if (!disposed) {
                    if (resources == null) {
                        resources = new HashSet();
                    }
                    resources.add(disposable);
                    return true;
                }
            }
        }
        // Reached only after disposal: the new item is disposed at once and add returns false.
        disposable.dispose();
        return false;
    }

    /**
     * Removes the disposable and disposes it.
     */
    public boolean remove(Disposable2 disposable) {
        if (delete(disposable)) {
            disposable.dispose();
            return true;
        }
        return false;
    }

    /**
     * Removes the disposable without disposing it.
     */
    public boolean delete(Disposable2 disposable) {
        if (disposed) {
            return false;
        }
        synchronized (this) {
            // False once disposed or when nothing has been added since the last clear.
            if (disposed || resources == null) {
                return false;
            }
            return resources.remove(disposable);
        }
    }

    /**
     * Disposes what is held now but keeps accepting new disposables.
     */
    public void clear() {
        if (disposed) {
            return;
        }
        HashSet held;
        synchronized (this) {
            if (disposed) {
                return;
            }
            held = resources;
            // Anything added after this point goes into a fresh set and survives this clear.
            resources = null;
        }
        disposeAll(held);
    }

    public int size() {
        synchronized (this) {
            return disposed || resources == null ? 0 : resources.size();
        }
    }

    @Override
    public void dispose() {
        if (disposed) {
            return;
        }
        HashSet held;
        synchronized (this) {
            if (disposed) {
                return;
            }
            // Set while holding the lock, so any add that takes the lock afterwards disposes its
            // item instead of storing it.
            disposed = true;
            held = resources;
            resources = null;
        }
        disposeAll(held);
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }

    private static void disposeAll(HashSet held) {
        if (held == null) {
            return;
        }
        ArrayList errors = null;
        // For example, with three members where the second throws, all three are still disposed,
        // and then the one error is reported.
        for (Object item : held) {
            try {
                ((Disposable2) item).dispose();
            } catch (Throwable e) {
                ErrorUtils.throwIfFatal(e);
                if (errors == null) {
                    errors = new ArrayList();
                }
                errors.add(e);
            }
        }
        if (errors != null) {
            for (Object e : errors) {
                CoordinateConverter.onError((Throwable) e);
            }
        }
    }
}
