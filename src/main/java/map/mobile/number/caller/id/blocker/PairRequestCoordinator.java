/*
 * Runs a primary request with a fallback request under one shared lock and reports to an optional
 * parent as a single request. begin starts only the primary. When the primary fails, the fallback
 * begins. A failure reaches the parent only when the fallback itself fails, while a success of
 * either request is passed up at once. Both child requests must be assigned before begin, clear,
 * pause or the status checks run, because they are used without null checks.
 */
package map.mobile.number.caller.id.blocker;

public final class PairRequestCoordinator implements RequestParent, Request2 {
    public final Object lock;
    public final Object parent;
    public volatile Request2 primaryRequest;
    public volatile Request2 fallbackRequest;
    /**
     * Both states start at 3, the same value clear restores.
     */
    public int primaryState = 3;
    public int fallbackState = 3;

    public PairRequestCoordinator(Object lock, RequestParent parent) {
        this.lock = lock;
        this.parent = parent;
    }

    @Override
    public final boolean isCancelled() {
        synchronized (this.lock) {
            return this.primaryRequest.isCancelled() || this.fallbackRequest.isCancelled();
        }
    }

    @Override
    public final boolean canNotifyResult(Request2 request) {
        synchronized (this.lock) {
            Object obj = this.parent;
            // The parent is asked first, then isCurrentRequest. For example, the fallback may
            // notify only after the primary state has become 5 through onRequestFailed.
            return (obj == null || ((RequestParent) obj).canNotifyResult(this)) && this.isCurrentRequest(request);
        }
    }

    @Override
    public final boolean hasFailed() {
        synchronized (this.lock) {
            return this.primaryState == 3 && this.fallbackState == 3;
        }
    }

    @Override
    public final void clear() {
        synchronized (this.lock) {
            this.primaryState = 3;
            this.primaryRequest.clear();
            // The fallback is cleared only if it left state 3, that is, only if it was begun or
            // paused.
            if (this.fallbackState != 3) {
                this.fallbackState = 3;
                this.fallbackRequest.clear();
            }
        }
    }

    @Override
    public final void onRequestSuccess(Request2 request) {
        synchronized (this.lock) {
            if (request.equals(this.primaryRequest)) {
                this.primaryState = 4;
            } else if (request.equals(this.fallbackRequest)) {
                this.fallbackState = 4;
            }
            Object obj = this.parent;
            if (obj != null) {
                ((RequestParent) obj).onRequestSuccess(this);
            }
        }
    }

    @Override
    public final boolean canNotifyStatusChanged(Request2 request) {
        synchronized (this.lock) {
            Object obj = this.parent;
            return (obj == null || ((RequestParent) obj).canNotifyStatusChanged(this)) && this.isCurrentRequest(request);
        }
    }

    @Override
    public final boolean isEquivalentTo(Request2 other) {
        if (other instanceof PairRequestCoordinator) {
            PairRequestCoordinator that = (PairRequestCoordinator) other;
            // Runs without the lock and compares the children pair by pair: primary with primary,
            // fallback with fallback.
            return this.primaryRequest.isEquivalentTo(that.primaryRequest) && this.fallbackRequest.isEquivalentTo(that.fallbackRequest);
        }
        return false;
    }

    @Override
    public final void onRequestFailed(Request2 request) {
        synchronized (this.lock) {
            // Any request other than the fallback counts as a primary failure. The state becomes
            // 5, and the fallback begins unless it is already in state 1. The method returns
            // without telling the parent, so a primary failure alone is never reported upward.
            if (!request.equals(this.fallbackRequest)) {
                this.primaryState = 5;
                if (this.fallbackState != 1) {
                    this.fallbackState = 1;
                    this.fallbackRequest.begin();
                }
                return;
            }
            this.fallbackState = 5;
            Object obj = this.parent;
            if (obj != null) {
                ((RequestParent) obj).onRequestFailed(this);
            }
        }
    }

    @Override
    public final RequestParent getRoot() {
        synchronized (this.lock) {
            Object obj = this.parent;
            // Walks up through the parents, and this coordinator is the root when it has no
            // parent.
            return obj != null ? ((RequestParent) obj).getRoot() : this;
        }
    }

    @Override
    public final void begin() {
        synchronized (this.lock) {
            // Calling begin again while the primary is in state 1 does not restart it.
            if (this.primaryState != 1) {
                this.primaryState = 1;
                this.primaryRequest.begin();
            }
        }
    }

    @Override
    public final boolean canNotifyCompleted(Request2 request) {
        synchronized (this.lock) {
            Object obj = this.parent;
            return (obj == null || ((RequestParent) obj).canNotifyCompleted(this)) && this.isCurrentRequest(request);
        }
    }

    @Override
    public final boolean isComplete() {
        synchronized (this.lock) {
            return this.primaryState == 4 || this.fallbackState == 4;
        }
    }

    @Override
    public final boolean isRunning() {
        synchronized (this.lock) {
            return this.primaryState == 1 || this.fallbackState == 1;
        }
    }

    public final boolean isCurrentRequest(Request2 request) {
        // This method takes no lock, so it relies on its callers (the canNotify methods) holding
        // the lock.
        return request.equals(this.primaryRequest) || (this.primaryState == 5 && request.equals(this.fallbackRequest));
    }

    @Override
    public final void pause() {
        synchronized (this.lock) {
            // Only a request in state 1 moves to 2 and is paused. Requests in any other state are
            // left alone.
            if (this.primaryState == 1) {
                this.primaryState = 2;
                this.primaryRequest.pause();
            }

            if (this.fallbackState == 1) {
                this.fallbackState = 2;
                this.fallbackRequest.pause();
            }
        }
    }
}
