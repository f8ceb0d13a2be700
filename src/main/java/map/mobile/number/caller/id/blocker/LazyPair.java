package map.mobile.number.caller.id.blocker;

/** A pair of values, each usually a lazily computed one. */
public final class LazyPair {
    public final Object first;
    public final Object second;

    public LazyPair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
