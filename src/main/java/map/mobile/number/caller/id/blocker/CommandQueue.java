package map.mobile.number.caller.id.blocker;

import java.util.ArrayDeque;

/** Runs queued commands one at a time, in the order they were added. */
public final class CommandQueue {
    public final ArrayDeque pending = new ArrayDeque();
    public QueuedCommand current;

    /** Starts the next pending command, if any. */
    public void runNext() {
        this.current = (QueuedCommand) this.pending.poll();
        if (this.current != null) {
            this.current.run();
        }
    }
}
