package map.mobile.number.caller.id.blocker;

/** A mutable int shared with a lambda (kotlin's Ref.IntRef): the next index to fill. */
public final class IndexCounter {
    public int index;
}
