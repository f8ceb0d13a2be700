/*
 * Wraps an image resource with a use count: acquire raises it under this object's lock, release
 * lowers it and tells the listener once it reaches zero, and recycle frees the wrapped resource
 * only when the count is zero and it has not been freed before. The size, class and value calls
 * pass straight to the wrapped resource.
 */
package map.mobile.number.caller.id.blocker;

/** An image resource the engine hands out, counted per user; when the last user releases it, the listener is told. */
public final class AdHolder implements AdStatus {
    public final AdStatus resource;
    public final boolean isCacheable;
    public final boolean isRecyclable;
    public final AdKey key;
    public final ResourceReleaseListener listener;
    private int acquired;
    private boolean recycled;

    public AdHolder(AdStatus resource, boolean isCacheable, boolean isRecyclable, AdKey key, ResourceReleaseListener listener) {
        this.resource = resource;
        this.isCacheable = isCacheable;
        this.isRecyclable = isRecyclable;
        this.key = key;
        this.listener = listener;
    }

    public synchronized void acquire() {
        if (this.recycled) {
            throw new IllegalStateException("Cannot acquire a recycled resource");
        }
        this.acquired++;
    }

    public void release() {
        boolean last;
        synchronized (this) {
            if (this.acquired <= 0) {
                throw new IllegalStateException("Cannot release a recycled or not yet acquired resource");
            }
            // For example, two acquires give 2; the first release leaves 1 with no callback, the
            // second reaches 0 and calls the listener once, and a third release throws.
            last = --this.acquired == 0;
        }
        // The listener runs after the lock is left, so this holder's monitor is not held during
        // the callback.
        if (last) {
            this.listener.onResourceRemoved(this.key, this);
        }
    }

    @Override
    public Class getResourceClass() {
        return this.resource.getResourceClass();
    }

    @Override
    public Object get() {
        return this.resource.get();
    }

    @Override
    public int getSize() {
        return this.resource.getSize();
    }

    @Override
    public synchronized void recycle() {
        if (this.acquired > 0) {
            throw new IllegalStateException("Cannot recycle a resource while it is still acquired");
        }
        if (this.recycled) {
            throw new IllegalStateException("Cannot recycle a resource that has already been recycled");
        }
        this.recycled = true;
        if (this.isRecyclable) {
            this.resource.recycle();
        }
    }
}
