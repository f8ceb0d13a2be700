package map.mobile.number.caller.id.blocker;

/** A set of option flags, held as a bit mask. */
public final class OptionSet {
    public final int flags;

    public OptionSet(int flags) {
        this.flags = flags;
    }
}
