/*
 * Moves delivery onto a worker: register takes a new worker from the scheduler and wraps the
 * subscriber with it, the upstream and the ordered flag.
 */
package map.mobile.number.caller.id.blocker;

public final class ChannelRequest extends SubscriptionBase {
    public final Scheduler source;
    public final boolean ordered;

    public ChannelRequest(BlockingSubscribable observable, Scheduler scheduler) {
        super(observable);
        this.source = scheduler;
        this.ordered = true;
    }

    @Override
    public final void register(Subscriber lifecycleOwner) {
        Worker workerCreateWorker = this.source.createWorker();
        ChannelSubscriber lifecycleOwner2 = new ChannelSubscriber(lifecycleOwner, workerCreateWorker, this.upstream, this.ordered);
        // onSubscribe comes before execute so the subscriber holds its subscription before the
        // worker runs the wrapper.
        lifecycleOwner.onSubscribe(lifecycleOwner2);
        workerCreateWorker.execute(lifecycleOwner2);
    }
}
