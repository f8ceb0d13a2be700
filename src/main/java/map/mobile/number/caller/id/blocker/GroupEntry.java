package map.mobile.number.caller.id.blocker;

import java.util.ArrayList;

/**
 * An entry of a grouped linked map: a key, the values kept under it, and its neighbours in the
 * least-recently-used ring (an entry alone links to itself).
 */
public final class GroupEntry {
    public final ActionCallback2 key;
    public ArrayList<Object> values;
    public GroupEntry next;
    public GroupEntry prev;

    public GroupEntry(ActionCallback2 key) {
        this.key = key;
        this.next = this;
        this.prev = this;
    }
}
