package map.mobile.number.caller.id.blocker;

/**
 * An entry of a PriorityHeap: remembers the heap that holds it and its slot there (-1 when out).
 */
public abstract class HeapNode implements Comparable<HeapNode> {
    public int index = -1;
    private TaskHeap owner;

    public TaskHeap getOwner() {
        return this.owner;
    }

    public void setOwner(TaskHeap owner) {
        this.owner = owner;
    }
}
