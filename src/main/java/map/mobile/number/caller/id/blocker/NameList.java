package map.mobile.number.caller.id.blocker;

/** A descriptor's element names: ArrayIterator of kind 2 walks them from the first to the last. */
public final class NameList {
    public final String[] names;
    public final int elementsCount;

    public NameList(String[] names) {
        this.names = names;
        this.elementsCount = names.length;
    }
}
