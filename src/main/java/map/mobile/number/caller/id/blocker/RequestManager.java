package map.mobile.number.caller.id.blocker;

/** Manages the image requests of one host: resumes them when it starts, pauses them when it stops, clears them when it is destroyed. */
public final class RequestManager implements BaseEventListener {
    public final ItemListener lifecycle;
    public final RequestSet requestTracker = new RequestSet();

    public RequestManager(ItemListener lifecycle) {
        this.lifecycle = lifecycle;
        lifecycle.addListener(this);
    }

    @Override
    public void onStart() {
        this.requestTracker.resumeRequests();
    }

    @Override
    public void onStop() {
        this.requestTracker.pauseRequests();
    }

    @Override
    public void onDestroy() {
        this.requestTracker.clearRequests();
        this.lifecycle.removeListener(this);
    }
}
