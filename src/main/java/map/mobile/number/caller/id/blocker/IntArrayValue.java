package map.mobile.number.caller.id.blocker;

/** An unsigned-int array value: the ints IntArrayBuilder built, held as they are. */
public final class IntArrayValue {
    public final int[] storage;

    public IntArrayValue(int[] storage) {
        this.storage = storage;
    }
}
