package map.mobile.number.caller.id.blocker;

/**
 * Runs a primary and a secondary request under one shared lock; only the primary decides
 * completion and failure reported to the parent.
 */
public final class PairedRequestCoordinator implements RequestParent, Request2 {

    public final Object lock;

    public final RequestParent parent;

    public volatile Request2 primary;

    public volatile Request2 secondary;

    /**
     * States: 1 is set by begin, 2 by pause, 3 initially and by clear, 4 on success, 5 on failure.
     */
    public int primaryState = 3;
    public int secondaryState = 3;
    public boolean isRestarting;

    public PairedRequestCoordinator(Object obj, RequestParent requestParent) {
        this.lock = obj;
        this.parent = requestParent;
    }

    @Override
    public final boolean canNotifyResult(Request2 request) {
        boolean z2;
        synchronized (this.lock) {
            RequestParent requestParent = this.parent;
            // Results are accepted only from the primary and only while neither request is
            // cancelled.
            z2 = (requestParent == null || requestParent.canNotifyResult(this)) && request.equals(this.primary) && !isCancelled();
        }
        return z2;
    }

    @Override
    public final boolean canNotifyCompleted(Request2 request) {
        boolean z2;
        synchronized (this.lock) {
            RequestParent requestParent = this.parent;
            z2 = (requestParent == null || requestParent.canNotifyCompleted(this)) && request.equals(this.primary) && this.primaryState != 2;
        }
        return z2;
    }

    @Override
    public final boolean canNotifyStatusChanged(Request2 request) {
        boolean z2;
        synchronized (this.lock) {
            RequestParent requestParent = this.parent;
            // The secondary may report status changes only until the primary has succeeded.
            z2 = (requestParent == null || requestParent.canNotifyStatusChanged(this)) && (request.equals(this.primary) || this.primaryState != 4);
        }
        return z2;
    }

    @Override
    public final void onRequestSuccess(Request2 request) {
        synchronized (this.lock) {
            // Any request other than the secondary counts as the primary; its success is passed up
            // and then clears the secondary.
            if (!request.equals(this.secondary)) {
                this.primaryState = 4;
                RequestParent requestParent = this.parent;
                if (requestParent != null) {
                    requestParent.onRequestSuccess(this);
                }
                if (!TextHelper.isUnsetType(this.secondaryState)) {
                    this.secondary.clear();
                }
                return;
            }
            this.secondaryState = 4;
        }
    }

    @Override
    public final void onRequestFailed(Request2 request) {
        synchronized (this.lock) {
            // Only a primary failure reaches the parent; a secondary failure is just recorded.
            if (request.equals(this.primary)) {
                this.primaryState = 5;
                RequestParent requestParent = this.parent;
                if (requestParent != null) {
                    requestParent.onRequestFailed(this);
                }
                return;
            }
            this.secondaryState = 5;
        }
    }

    @Override
    public final boolean isCancelled() {
        boolean z2;
        synchronized (this.lock) {
            z2 = this.secondary.isCancelled() || this.primary.isCancelled();
        }
        return z2;
    }

    @Override
    public final boolean isComplete() {
        boolean z2;
        synchronized (this.lock) {
            z2 = this.primaryState == 4;
        }
        return z2;
    }

    @Override
    public final boolean isEquivalentTo(Request2 request2) {
        boolean z2 = false;
        if (request2 instanceof PairedRequestCoordinator) {
            PairedRequestCoordinator pairedRequestCoordinator = (PairedRequestCoordinator) request2;
            Request2 simpleRequest = this.primary;
            // Both halves must be equivalent, and a null half matches only a null half; no lock is
            // taken here.
            if (simpleRequest == null ? pairedRequestCoordinator.primary == null : simpleRequest.isEquivalentTo(pairedRequestCoordinator.primary)) {
                Request2 request22 = this.secondary;
                if (request22 == null ? pairedRequestCoordinator.secondary == null : request22.isEquivalentTo(pairedRequestCoordinator.secondary)) {
                    z2 = true;
                }
            }
        }
        return z2;
    }

    @Override
    public final boolean isRunning() {
        boolean z2;
        synchronized (this.lock) {
            z2 = this.primaryState == 1;
        }
        return z2;
    }

    @Override
    public final RequestParent getRoot() {
        RequestParent root;
        synchronized (this.lock) {
            RequestParent requestParent = this.parent;
            root = requestParent != null ? requestParent.getRoot() : this;
        }
        return root;
    }

    @Override
    public final void begin() {
        synchronized (this.lock) {
            // The secondary starts unless the primary already succeeded or the secondary is
            // running.
            this.isRestarting = true;
            try {
                if (this.primaryState != 4 && this.secondaryState != 1) {
                    this.secondaryState = 1;
                    this.secondary.begin();
                }
                // clear resets isRestarting, so a clear made from inside secondary.begin stops the
                // primary from starting.
                if (this.isRestarting && this.primaryState != 1) {
                    this.primaryState = 1;
                    this.primary.begin();
                }
            } finally {
                // Reset in finally so a throwing begin cannot leave the flag set.
                this.isRestarting = false;
            }
        }
    }

    @Override
    public final void clear() {
        synchronized (this.lock) {
            // Both states go back to 3 before the requests are cleared, secondary first.
            this.isRestarting = false;
            this.primaryState = 3;
            this.secondaryState = 3;
            this.secondary.clear();
            this.primary.clear();
        }
    }

    @Override
    public final boolean hasFailed() {
        boolean z2;
        synchronized (this.lock) {
            z2 = this.primaryState == 3;
        }
        return z2;
    }

    @Override
    public final void pause() {
        synchronized (this.lock) {
            // Each request's state is recorded as paused before it is paused, and only when
            // TextHelper.isUnsetType is false for that state.
            if (!TextHelper.isUnsetType(this.secondaryState)) {
                this.secondaryState = 2;
                this.secondary.pause();
            }
            if (!TextHelper.isUnsetType(this.primaryState)) {
                this.primaryState = 2;
                this.primary.pause();
            }
        }
    }
}
