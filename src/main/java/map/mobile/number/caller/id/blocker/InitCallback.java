package map.mobile.number.caller.id.blocker;

/**
 * A start-up callback handed to an ad module or network initialiser. Kind 1 is AppContext's
 * pending start-up (MultiTaskRunnable kind 0): it tells its listener how the start-up went.
 */
public final class InitCallback {
    public final InitListener listener;
    public final int kind;

    public InitCallback(InitListener listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    public void onComplete(boolean success) {
        listener.onInitialized(success);
    }
}
