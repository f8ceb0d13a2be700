package map.mobile.number.caller.id.blocker;

/**
 * Delivers its source's items, error and completion in order on the scheduler, buffering up to
 * bufferSize items.
 */
public class ObserveOnFlowable extends UpstreamFlowable {
    public final RxScheduler scheduler;
    public final int bufferSize;

    public ObserveOnFlowable(BlockingSubscribable source, RxScheduler scheduler, int bufferSize) {
        super(source);
        this.scheduler = scheduler;
        this.bufferSize = bufferSize;
    }

    @Override
    public void subscribeActual(final Subscriber subscriber) {
        Worker worker = scheduler.createWorker();
        if (subscriber instanceof ConditionalSubscriber) {
            source.subscribe(new QueuedEmissionSubscriber((ConditionalSubscriber) subscriber, worker, bufferSize));
        } else if (subscriber instanceof DownstreamSubscriber) {
            source.subscribe(new QueueSubscriber((DownstreamSubscriber) subscriber, worker, bufferSize));
        } else {
            source.subscribe(new QueueSubscriber(new DownstreamSubscriber() {
                @Override
                public void onSubscribe(CancelableRequest subscription) {
                    subscriber.onSubscribe(subscription);
                }

                @Override
                public void onNext(Object value) {
                    subscriber.onNext(value);
                }

                @Override
                public void onError(Throwable error) {
                    subscriber.onError(error);
                }

                @Override
                public void onComplete() {
                    subscriber.onComplete();
                }
            }, worker, bufferSize));
        }
    }
}
