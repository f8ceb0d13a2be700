package map.mobile.number.caller.id.blocker;

/** A value made by ProviderFactory from its source's two values. */
public final class ProvidedValue {
    public final Object first;
    public final Object second;

    public ProvidedValue(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
