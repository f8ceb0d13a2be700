package map.mobile.number.caller.id.blocker;

/**
 * A locator request run on the app's executor. Kind 1 runs the request's listener as a task;
 * kind 2 fetches the friend list from the locator API, answering to the listener.
 */
public final class QueuedTask implements Runnable {
    public final ControllerCenter request;
    public final int kind;

    public QueuedTask(ControllerCenter request, int kind) {
        this.request = request;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 2) {
            MapLoadCoroutine.post(ApiClient.FRIEND_LIST, (ApiCallback) request.listener);
        } else {
            ((Runnable) request.listener).run();
        }
    }
}
