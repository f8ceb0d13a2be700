package map.mobile.number.caller.id.blocker;

/** The two values a ProviderFactory hands on in each value it provides. */
public final class ProviderSource {
    public final Object first;
    public final Object second;

    public ProviderSource(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
