/*
 * EventObserver whose int kind picks which pair of singletons to refresh. Kind 0 updates
 * PrimaryStore and SecondaryStore, and kind 1 updates PrimaryQueue and SecondaryQueue, each with
 * its own new com.facebook.e(11). Both kinds then call AdRuntime.instance.refresh(). onFeedback
 * and onState behave identically and ignore their argument; any other kind does nothing.
 */
package map.mobile.number.caller.id.blocker;

public final class EventDispatcher2 implements EventObserver {
    public final int kind;

    public EventDispatcher2(int i) {
        this.kind = i;
    }

    private final void reportEvent(EventState eventState) {
    }

    @Override // map.mobile.number.caller.id.blocker.EventObserver
    public final void onFeedback(FeedbackView feedbackView) {
        // Both updates run before refresh is called, and each update gets a separate e instance
        // rather than a shared one.
        switch (this.kind) {
            case 0:
                PrimaryStore.INSTANCE.update(new com.facebook.e(11));
                SecondaryStore.INSTANCE.update(new com.facebook.e(11));
                AdRuntime.instance.refresh();
                return;
            case 1:
                PrimaryQueue.INSTANCE.update(new com.facebook.e(11));
                SecondaryQueue.INSTANCE.update(new com.facebook.e(11));
                AdRuntime.instance.refresh();
                return;
            // Any kind other than 0 or 1 makes this observer a no-op for both callbacks.
            default:
                return;
        }
    }

    @Override // map.mobile.number.caller.id.blocker.EventObserver
    public final void onState(EventState eventState) {
        switch (this.kind) {
            case 0:
                PrimaryStore.INSTANCE.update(new com.facebook.e(11));
                SecondaryStore.INSTANCE.update(new com.facebook.e(11));
                AdRuntime.instance.refresh();
                return;
            case 1:
                PrimaryQueue.INSTANCE.update(new com.facebook.e(11));
                SecondaryQueue.INSTANCE.update(new com.facebook.e(11));
                AdRuntime.instance.refresh();
                return;
            default:
                return;
        }
    }
}
