package map.mobile.number.caller.id.blocker;

/**
 * A saved load of the runner's items for the given prefs: run() does it (MultiTaskRunnable kind
 * 10), and the items go to callback, which DeferredCallback clears after one delivery.
 */
public final class DeferredTask implements Runnable {
    public final Object runner;
    public final Object result;
    public ResultCallback6 callback;
    public final int kind;

    public DeferredTask(Object runner, Object result, ResultCallback6 callback, int kind) {
        this.runner = runner;
        this.result = result;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        new MultiTaskRunnable(runner, result, callback, 10).run();
    }
}
