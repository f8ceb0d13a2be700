package map.mobile.number.caller.id.blocker;

public final class CancellableListener extends AppHelper
{
    public final AppUpdateManager cancelState;
    
    public CancellableListener(final AppUpdateManager cancelState) {
        this.cancelState = cancelState;
    }
    
    @Override
    public final void onMessage(final RequestParams2 requestParams2) {
        if (this.cancelState.isShowing.get()) {
            return;
        }
        AppTaskExecutor.getInstance().postToDiskIO(new StartActivityRunnable(26, this, requestParams2));
    }
    
    /** An update check is handed no purchase results; there is nothing to do with one. */
    @Override
    public final void dispatch(final PurchaseQueryResult result) {
    }

    /** The update check failed: the flow ends as when no update is offered. */
    @Override
    public final void onError(final String message) {
        if (this.cancelState.isShowing.get()) {
            return;
        }
        AppTaskExecutor.getInstance().postToMainThread(new SwitchRunnable(this, 11));
    }

    @Override
    public final void onStart() {
        if (this.cancelState.isShowing.get()) {
            return;
        }
        AppTaskExecutor.getInstance().postToMainThread(new SwitchRunnable(this, 11));
    }
}
