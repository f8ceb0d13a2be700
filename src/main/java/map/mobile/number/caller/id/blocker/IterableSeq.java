package map.mobile.number.caller.id.blocker;

/**
 * Elements of values cut at index: SequenceIterator skips the first index of them, or takes at most index.
 */
public final class IterableSeq {
    public final Iterable values;
    public final int index;

    public IterableSeq(Iterable values, int index) {
        this.values = values;
        this.index = index;
    }
}
