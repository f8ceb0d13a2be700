package map.mobile.number.caller.id.blocker;

/** A long value that lambdas and callbacks can read and change. */
public final class MutableLong {
    public long value;
}
