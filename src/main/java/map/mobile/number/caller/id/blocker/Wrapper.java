package map.mobile.number.caller.id.blocker;

/**
 * An iterable view that wraps another object (a sequence or collection, possibly itself wrapped): inner is what it wraps.
 */
public final class Wrapper {
    public final Object inner;

    public Wrapper(Object inner) {
        this.inner = inner;
    }
}
