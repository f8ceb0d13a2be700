package map.mobile.number.caller.id.blocker;

/** A request that checks its outcome a moment after the permission screen reports back. */
public interface Delayable extends CompletionListener {
    void runDelayed();

    @Override
    default void onComplete() {
        runDelayed();
    }
}
