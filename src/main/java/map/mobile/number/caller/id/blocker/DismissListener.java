/*
 * Serves as a single dismiss listener for several dialogs. The type given at construction picks
 * the branch, and target holds the object that branch acts on. Types 1 to 3 pass the dismissal to
 * an ad presenter, a sign-in activity or a web view. Type 4 and the default branch reset an
 * AppUpdateManager: they clear its showing flag, re-enable its tracker callback, and notify and
 * then drop its UI callback.
 */
package map.mobile.number.caller.id.blocker;

import android.content.DialogInterface;

import com.vungle.ads.internal.presenter.NativeAdPresenter;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import map.ly.mobile.number.caller.id.blocker.module.LocatorApp;
import map.ly.mobile.number.caller.id.blocker.module.realtimelocator.activity.SignInActivity;
import map.ly.mobile.number.caller.id.blocker.ui.view.BottomSheetWithNativeAdDialogWithHolder;

public final class DismissListener implements DialogInterface.OnDismissListener {

    /**
     * Selects the branch in onDismiss: 0 to 4 each have a case, and any other value falls to the
     * default.
     */
    public final int type;
    /**
     * Must be of the class that the chosen branch casts to, or onDismiss throws
     * ClassCastException.
     */
    public final Object target;

    public DismissListener(final Object target, final int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onDismiss(final DialogInterface dialogInterface) {
        Object target = this.target;
        switch (type) {
            case 0: {
                ((BottomSheetWithNativeAdDialogWithHolder)target).activity.getClass();
                LocatorApp.instance.getClass();
                break;
            }
            case 1: {
                // Hands the dismissed dialog to the presenter's own handler.
                NativeAdPresenter.b((NativeAdPresenter)target, dialogInterface);
                break;
            }
            case 2: {
                ((SignInActivity) target).goToLocator();
                break;
            }
            case 3: {
                ((AppWebView) target).destroy();
                break;
            }
            case 4: {
                AppUpdateManager manager = (AppUpdateManager) target;
                // The showing flag is cleared before the callbacks run, so any callback that reads
                // it already sees false.
                manager.isShowing.set(false);
                // Decodes an obfuscated string; the result is not used.
                byte[] encoded = {109, 94, -44, 110, -50, -46, 25, -82, 121, 71, -14, 115, -61, -64, 30, -118, 95, 94,
                        -62, 116, -16, -56, 30, -121, 77, 82, -63, 98, -46, -51, 30};
                byte[] mask = {9, 55, -89, 3, -89, -95, 106, -17};
                int index = 0;
                int maskIndex = 0;
                while (index < 31) {
                    if (maskIndex >= 8) {
                        maskIndex = 0;
                    }
                    encoded[index] ^= mask[maskIndex];
                    index++;
                    maskIndex++;
                }
                Charset charset = StandardCharsets.UTF_8;
                new String(encoded, charset);
                if (manager.getCallback() != null) {
                    manager.getCallback().getClass();
                    ((DebugTracker) manager.getCallback()).setEnabled(true);
                }
                UiCallback callback = manager.callback;
                if (callback != null) {
                    callback.onToggle(true);
                }
                // Dropping the callback means a later dismissal through this manager will not call
                // onToggle on it again.
                manager.callback = null;
                break;
            }
            default: {
                // Any type other than 0 to 4 lands here, so the target must be an AppUpdateHolder.
                AppUpdateHolder holder = (AppUpdateHolder) target;
                AppUpdateManager manager = holder.manager;
                manager.isShowing.set(false);
                AppUpdateManager instance = AppUpdateManager.INSTANCE;
                // Decodes an obfuscated string; the result is not used.
                byte[] encoded = {127, 16, 49, -62, 57, 119, -37, 59, 110, 10, 54, -64, 61, 69, -40, 8, 78, 9, 38, -50,
                        36, 97, -2, 17, 126, 14};
                byte[] mask = {27, 121, 66, -81, 80, 4, -88, 120};
                int index = 0;
                int maskIndex = 0;
                while (index < 26) {
                    if (maskIndex >= 8) {
                        maskIndex = 0;
                    }
                    encoded[index] ^= mask[maskIndex];
                    index++;
                    maskIndex++;
                }
                Charset charset = StandardCharsets.UTF_8;
                new String(encoded, charset);
                if (manager.getCallback() != null) {
                    manager.getCallback().getClass();
                    ((DebugTracker) manager.getCallback()).setEnabled(true);
                }

                UiCallback callback2 = manager.callback;
                if (callback2 != null) {
                    callback2.onToggle(true);
                }

                manager.callback = null;
                // Unlike type 4, this path also releases the manager's dialog reference.
                manager.dialog = null;
                break;
            }
        }
    }
}
