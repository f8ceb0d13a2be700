package map.mobile.number.caller.id.blocker;

/**
 * A single result produced by its source when subscribed; kind picks the source type as
 * EmitterTask does (0 a ResultCallback2 that publishes, 1 a ValueSupplier, else a fixed value).
 */
public final class CallableObservable extends AsyncResult {
    public final Object source;
    public final int kind;

    public CallableObservable(Object source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public void subscribeActual(ResultCallback observer) {
        new EmitterTask(source, kind).subscribeActual(observer);
    }
}
