package map.mobile.number.caller.id.blocker;

/**
 * Hides its source behind a plain stream; items pass through unchanged.
 */
public final class WrappedFlowable extends UpstreamFlowable {
    public WrappedFlowable(BlockingSubscribable source) {
        super(source);
    }

    @Override
    public void subscribeActual(Subscriber subscriber) {
        source.subscribe(subscriber);
    }
}
