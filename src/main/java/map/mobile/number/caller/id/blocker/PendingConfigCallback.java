/*
 * Carries a deferred config callback whose two outcomes, execute and executeFallback, branch on
 * kind. Kind 0 works with RemoteConfigFetcher. Both of its outcomes remove this object from the
 * shared pendingCallbacks list under a class lock and post a ConfigCallbackTask. Any other kind
 * drives an UpdateConfigManager. On fallback it builds a URL from arg, stores it as pendingUrl and
 * fetches with the listener. On execute it clears pendingUrl and notifies the listener.
 */
package map.mobile.number.caller.id.blocker;

public final class PendingConfigCallback implements ConfigCallback {
    /**
     * 0 means owner is an IronSourceAdapter; any other value means owner is an UpdateConfigManager
     * and callback a CancellableListener.
     */
    public final int kind;
    public final Object owner;
    public final Object arg;
    public Object callback;

    public PendingConfigCallback(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.owner = obj;
        this.arg = obj2;
        this.callback = obj3;
    }

    @Override
    public final void execute() {
        switch (this.kind) {
            case 0:
                {
                    ((IronSourceAdapter) this.owner).getClass();
                    // These getClass calls act only as null checks, throwing NullPointerException
                    // if the owner or settings is null.
                    AppGlobals.configFetcher.getSettings().getClass();
                    String label = RemoteConfigFetcher.firstLabel;
                    // Stop waiting for the fetch before handing the result back
                    synchronized (RemoteConfigFetcher.class) {
                        // Both kind-0 paths lock on RemoteConfigFetcher.class before touching the
                        // shared list.
                        RemoteConfigFetcher.pendingCallbacks.remove(this);
                    }
                    // The task gets 1 here and 0 in executeFallback.
                    AppTaskExecutor.getInstance().postTask(new ConfigCallbackTask(this, 1));
                    return;
                }
            default:
                {
                    ((UpdateConfigManager) this.owner).pendingUrl = "";
                    CancellableListener listener = (CancellableListener) this.callback;
                    // This path runs the notify task through runTask, while the kind-0 paths use
                    // postTask.
                    AppTaskExecutor.getInstance().runTask(new ListenerNotifyTask(listener, 0));
                    return;
                }
        }
    }

    @Override
    public final void executeFallback() {
        switch (this.kind) {
            case 0:
                {
                    String label = RemoteConfigFetcher.firstLabel;
                    synchronized (RemoteConfigFetcher.class) {
                        RemoteConfigFetcher.pendingCallbacks.remove(this);
                    }
                    AppTaskExecutor.getInstance().postTask(new ConfigCallbackTask(this, 0));
                    return;
                }
            default:
                {
                    String url = ConfigManager.getInstance().buildUrl((String) this.arg);
                    UpdateConfigManager updateConfigManager = (UpdateConfigManager) this.owner;
                    // pendingUrl is set before fetchConfig starts, and execute resets it to an
                    // empty string.
                    updateConfigManager.pendingUrl = url;
                    updateConfigManager.fetchConfig(updateConfigManager.pendingUrl, (CancellableListener) this.callback);
                    return;
                }
        }
    }
}
