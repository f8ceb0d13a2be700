/*
 * Wraps a removed list node; toString prints it as Removed[node] using the node's own string form.
 */
package map.mobile.number.caller.id.blocker;

public final class RemovedEvent {
    public final LinkedListNode removed;

    public RemovedEvent(LinkedListNode removalReason) {
        this.removed = removalReason;
    }

    @Override
    public final String toString() {
        return "Removed[" + this.removed + ']';
    }
}
