package map.mobile.number.caller.id.blocker;

/**
 * Subscribes to its source on the scheduler, so the source's work runs there; requests are
 * passed up in order.
 */
public final class SubscribeOnFlowable extends SubscriptionBase {
    public final RxScheduler scheduler;

    public SubscribeOnFlowable(BlockingSubscribable source, RxScheduler scheduler) {
        super(source);
        this.scheduler = scheduler;
    }

    @Override
    public void register(Subscriber subscriber) {
        Worker worker = scheduler.createWorker();
        ChannelSubscriber parent = new ChannelSubscriber(subscriber, worker, upstream, true);
        subscriber.onSubscribe(parent);
        worker.execute(parent);
    }
}
