/*
 * Flowable stage that subscribes to its upstream source through a wrapper. The wrapper carries the
 * default encoder and dispatch target, which are taken from CoordinateConverter and
 * DataStoreHolder when the stage is constructed.
 */
package map.mobile.number.caller.id.blocker;

public final class ChannelEventForwarder extends UpstreamFlowable {
    public final AnalyticsLogger encoder = CoordinateConverter.defaultEncoder;
    public final BillingHelper dispatchTarget = DataStoreHolder.defaultTarget;

    public ChannelEventForwarder(FlowableObserveOn s) {
        super(s);
    }

    @Override
    public final void subscribeActual(Subscriber subscriber) {
        // A ConditionalSubscriber gets the conditional wrapper type and any other subscriber gets
        // the plain one; both wrappers receive the same two fields.
        if (subscriber instanceof ConditionalSubscriber) {
            ConditionalSubscriber conditionalSubscriber = (ConditionalSubscriber) subscriber;
            BlockingSubscribable upstream = this.source;
            AnalyticsLogger encoder = this.encoder;
            BillingHelper dispatchTarget = this.dispatchTarget;
            upstream.safeSubscribe(new DistinctUntilChangedConditionalSubscriber(conditionalSubscriber, encoder, dispatchTarget));
        } else {
            BlockingSubscribable upstream = this.source;
            AnalyticsLogger encoder = this.encoder;
            BillingHelper dispatchTarget = this.dispatchTarget;
            upstream.safeSubscribe(new DistinctUntilChangedSubscriber(subscriber, encoder, dispatchTarget));
        }
    }
}
