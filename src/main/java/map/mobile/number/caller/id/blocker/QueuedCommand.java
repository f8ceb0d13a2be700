package map.mobile.number.caller.id.blocker;

/** A command waiting in its owner's CommandQueue; when it has run, the queue moves on to the next one. */
public final class QueuedCommand implements Runnable {
    public final Object owner;
    public CommandQueue queue;

    public QueuedCommand(Object owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        CommandQueue queue = this.queue;
        if (queue != null && queue.current == this) {
            queue.current = null;
            queue.runNext();
        }
    }
}
