package map.mobile.number.caller.id.blocker;

/**
 * A stream operator over one upstream whose subscribing is done in register.
 */
public abstract class SubscriptionBase extends FlowableStream {
    public final BlockingSubscribable upstream;

    public SubscriptionBase(BlockingSubscribable upstream) {
        if (upstream == null) {
            throw new NullPointerException("source is null");
        }
        this.upstream = upstream;
    }

    public abstract void register(Subscriber subscriber);

    @Override
    public final void subscribeActual(Subscriber subscriber) {
        register(subscriber);
    }
}
