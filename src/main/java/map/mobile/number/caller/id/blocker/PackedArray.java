package map.mobile.number.caller.id.blocker;

/** A growable array whose removed slots are left empty (null) until compact closes the gaps. */
public final class PackedArray {
    public Object[] items = new Object[8];
    /** Slots in use, removed ones included until compact runs. */
    public int size;

    public void add(Object item) {
        if (this.size == this.items.length) {
            this.items = java.util.Arrays.copyOf(this.items, this.size * 2);
        }
        this.items[this.size++] = item;
    }

    /** Moves the live items to the front, keeping their order, so size counts only them. */
    public void compact() {
        int live = 0;
        for (int i = 0; i < this.size; i++) {
            if (this.items[i] != null) {
                this.items[live++] = this.items[i];
            }
        }
        java.util.Arrays.fill(this.items, live, this.size, null);
        this.size = live;
    }
}
