package map.mobile.number.caller.id.blocker;

/** The value behind a delegated property. */
public final class ValueDelegate {
    public Object value;

    public ValueDelegate(Object value) {
        this.value = value;
    }
}
