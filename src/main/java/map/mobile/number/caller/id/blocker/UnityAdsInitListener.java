/*
 * Relays the outcome of ad-SDK initialization. Success and failure behave the same when the task
 * executor is ready: the app is notified and the dispatcher posts an AdManager result to the main
 * thread. Otherwise an InitTask is queued, and only its last argument (1 or 2) tells the two
 * outcomes apart.
 */
package map.mobile.number.caller.id.blocker;

import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;

import map.ly.mobile.number.caller.id.blocker.module.LocatorApp;

public final class UnityAdsInitListener implements IUnityAdsInitializationListener {
    public final ActionDispatcher2 dispatcher;
    public final LocatorApp app;

    public UnityAdsInitListener(LocatorApp locatorApp, ActionDispatcher2 actionDispatcher2) {
        this.app = locatorApp;
        this.dispatcher = actionDispatcher2;
    }

    @Override // com.unity3d.ads.IUnityAdsInitializationListener
    public final void onInitializationComplete() {
        ActionDispatcher2 actionDispatcher2 = this.dispatcher;
        // The ready check decides between acting now and deferring the work to the executor's
        // queue.
        if (DefaultTaskExecutor.getInstance().isReady()) {
            app.onAdsInitialized();
            actionDispatcher2.postResult(new AdManager(null, 17));
            return;
        }
        DefaultTaskExecutor.getInstance().enqueue(new InitTask(actionDispatcher2, this.app, 1));
    }

    @Override // com.unity3d.ads.IUnityAdsInitializationListener
    public final void onInitializationFailed(UnityAds.UnityAdsInitializationError unityAdsInitializationError, String str) {
        ActionDispatcher2 actionDispatcher2 = this.dispatcher;
        if (DefaultTaskExecutor.getInstance().isReady()) {
            app.onAdsInitialized();
            actionDispatcher2.postResult(new AdManager(null, 17));
            return;
        }
        DefaultTaskExecutor.getInstance().enqueue(new InitTask(actionDispatcher2, this.app, 2));
    }
}
