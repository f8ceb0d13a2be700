package map.mobile.number.caller.id.blocker;

public final class DeferredContinuation implements Continuation2 {
    public ElementReaderSuspend owner;
    public fM block;
    public Continuation2 delegate;
    public Object result;

    @Override
    public final Bb getContext() {
        return EmptyContext.INSTANCE;
    }

    @Override
    public final void resumeWith(Object result) {
        this.delegate = null;
        this.result = result;
    }
}
