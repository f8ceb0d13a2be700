package map.mobile.number.caller.id.blocker;

/**
 * The first value of a settings stream as a single result, or the default value when the stream
 * ends empty.
 */
public final class SettingsFlow extends AsyncResult {
    public final int kind;
    public final BlockingSubscribable source;
    public final Object defaultValue;

    public SettingsFlow(int kind, BlockingSubscribable source, Object defaultValue) {
        this.kind = kind;
        this.source = source;
        this.defaultValue = defaultValue;
    }

    @Override
    public final void subscribeActual(ResultCallback observer) {
        source.subscribe(new RxSubscriber(observer, defaultValue));
    }
}
