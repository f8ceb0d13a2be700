package map.mobile.number.caller.id.blocker;

import java.util.List;

/** One snapshot of a store: its value and the two parts of its item list. */
public final class SnapshotState {
    public final Object value;
    public final List items;
    public final List moreItems;

    public SnapshotState(Object value, List items, List moreItems) {
        this.value = value;
        this.items = items;
        this.moreItems = moreItems;
    }
}
