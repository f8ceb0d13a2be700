package map.mobile.number.caller.id.blocker;

/** The main-thread step after a snapshot is saved: tells the listener. */
public final class MainThreadStep implements Runnable {
    public final SnapshotListener listener;
    public final int kind;

    public MainThreadStep(SnapshotListener listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void run() {
        listener.onSnapshotSaved();
    }
}
