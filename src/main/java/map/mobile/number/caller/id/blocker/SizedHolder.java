package map.mobile.number.caller.id.blocker;

/** Holds a PackedArray of items; EMPTY is the shared holder of none. */
public final class SizedHolder {
    public static final SizedHolder EMPTY = new SizedHolder(new PackedArray());
    public final PackedArray store;

    public SizedHolder(PackedArray store) {
        this.store = store;
    }
}
