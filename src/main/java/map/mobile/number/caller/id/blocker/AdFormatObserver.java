package map.mobile.number.caller.id.blocker;

/**
 * The observer of an ObservableSubscription in mode 0: passes the upstream's items and its end on
 * to the downstream; the AdFormat it is given carries no mapping of its own, so items pass unchanged.
 */
public final class AdFormatObserver implements Observer2 {
    public final Observer2 downstream;
    public final AdFormat format;

    public AdFormatObserver(Observer2 downstream, AdFormat format) {
        this.downstream = downstream;
        this.format = format;
    }

    @Override
    public void onSubscribe(Disposable2 disposable) {
        downstream.onSubscribe(disposable);
    }

    @Override
    public void onNext(Object value) {
        downstream.onNext(value);
    }

    @Override
    public void onError(Throwable error) {
        downstream.onError(error);
    }

    @Override
    public void onComplete() {
        downstream.onComplete();
    }
}
