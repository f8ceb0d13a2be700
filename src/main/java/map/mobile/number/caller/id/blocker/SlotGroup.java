/*
 * Fixed-size group of slots, each built from the same source; lastUsed starts at 0.
 */
package map.mobile.number.caller.id.blocker;

public final class SlotGroup {
    public final int size;

    public final Slot[] slots;

    public long lastUsed;

    public SlotGroup(int count, SlotSource source) {
        this.size = count;
        this.slots = new Slot[count];

        for (int i = 0; i < count; i++) {
            this.slots[i] = new Slot(source);
        }

    }
}
