/*
 * Holds a Unity Ads show error, its message and the operation state so that they can be handed on
 * later to one of two static methods, on whatever thread runs this Runnable.
 */
package map.mobile.number.caller.id.blocker;

import com.unity3d.ads.UnityAds;
import com.unity3d.services.ads.operation.show.ShowModuleDecoratorTimeout;
import com.unity3d.services.ads.operation.show.ShowOperationState;

public final class UnityShowErrorRunnable implements Runnable {
    public final UnityAds.UnityAdsShowError showError;
    public final String message;

    public final ShowOperationState operationState;

    /**
     * 0 calls the static method on ShowModuleDecoratorTimeout; any other value calls the one on
     * ShowOperationState. Both receive the same three stored values.
     */
    public final int kind;

    /**
     * All fields are fixed at construction, so run always passes the values captured when the
     * runnable was created.
     */
    public UnityShowErrorRunnable(ShowOperationState operationState, UnityAds.UnityAdsShowError showError, String message, int kind) {
        this.kind = kind;
        this.operationState = operationState;
        this.showError = showError;
        this.message = message;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                UnityAds.UnityAdsShowError showError = this.showError;
                String name = this.message;
                ShowOperationState onEvaluate = operationState;
                ShowModuleDecoratorTimeout.a(onEvaluate, showError, name);
                return;
            default:
                UnityAds.UnityAdsShowError showError2 = this.showError;
                String name2 = this.message;
                ShowOperationState result = operationState;
                ShowOperationState.c(result, showError2, name2);
        }
    }
}
