/*
 * Subscribes an observer in one of two ways picked by mode. Mode 0 wraps it in an AdFormatObserver
 * built with the source as an AdFormat and subscribes that to upstream; any other mode reads the
 * source as a Scheduler and runs a DispatchTask on it.
 */
package map.mobile.number.caller.id.blocker;

public final class ObservableSubscription extends UpstreamWrapper {
    public final int mode;
    public final Object source;

    public ObservableSubscription(FlowUtils flowUtils, Object obj, int i) {
        super(flowUtils);
        this.mode = i;
        this.source = obj;
    }

    @Override
    public final void subscribeActual(Observer2 observer2) {
        switch (this.mode) {
            case 0:
                AdFormatObserver adFormatObserver = new AdFormatObserver(observer2, (AdFormat) this.source);
                this.upstream.subscribe(adFormatObserver);
                return;
            default:
                CallbackObserver callbackObserver = new CallbackObserver(observer2);
                // The observer receives its CallbackObserver before scheduling starts, and the
                // handle from scheduleDirect is then passed with it to DisposableUtils.setOnce.
                observer2.onSubscribe(callbackObserver);
                DispatchTask dispatchTask = new DispatchTask(11, this, callbackObserver);
                DisposableUtils.setOnce(callbackObserver, ((Scheduler) this.source).scheduleDirect(dispatchTask));
                return;
        }
    }
}
