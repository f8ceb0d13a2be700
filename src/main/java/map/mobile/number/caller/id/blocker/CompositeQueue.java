package map.mobile.number.caller.id.blocker;

import java.util.concurrent.atomic.AtomicReference;

/**
 * A disposable that runs its held action once when disposed (kind 2); kind 0 holds a coroutine's
 * holder, released on disposal.
 */
public final class CompositeQueue extends AtomicReference implements Disposable2 {
    public final int kind;

    public CompositeQueue(Object value, int kind) {
        super(value);
        this.kind = kind;
    }

    @Override
    public void dispose() {
        Object value = getAndSet(null);
        if (value == null || kind != 2) {
            return;
        }
        try {
            ((RunnableAction) value).run();
        } catch (Throwable e) {
            ErrorUtils.throwIfFatal(e);
            CoordinateConverter.onError(e);
        }
    }

    @Override
    public boolean isDisposed() {
        return get() == null;
    }
}
