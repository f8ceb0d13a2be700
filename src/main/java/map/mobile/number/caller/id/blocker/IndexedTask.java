package map.mobile.number.caller.id.blocker;

/** Kind 13: resumes the held continuation with Unit when a dispatcher's delay is over. */
public final class IndexedTask implements Runnable {
    public final int kind;
    public final LoadFunction continuation;
    public final Object dispatcher;

    public IndexedTask(int kind, LoadFunction continuation, Object dispatcher) {
        this.kind = kind;
        this.continuation = continuation;
        this.dispatcher = dispatcher;
    }

    @Override
    public final void run() {
        this.continuation.resumeWith(kotlin.Unit.INSTANCE);
    }
}
