/*
 * The sheet's content and button listeners are set once in the constructor; each show() adds the
 * native ad only to an empty container and hides or shows that container by the current VIP state.
 */
package map.ly.mobile.number.caller.id.blocker.ui.view;

import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import map.mobile.number.caller.id.blocker.AdConfig2;
import map.mobile.number.caller.id.blocker.AdLauncher;
import map.mobile.number.caller.id.blocker.BottomSheetButtonClickListener;
import map.mobile.number.caller.id.blocker.R;

/**
 * Home's exit sheet: asks whether to leave, with a native ad for non-VIP users; "exit" runs the
 * given action, "cancel" just closes the sheet.
 */
public final class BottomSheetWithNativeAdDialogWithHolder extends BottomSheetDialog {
    public final ComponentActivity activity;
    public final Runnable onExit;

    public BottomSheetWithNativeAdDialogWithHolder(ComponentActivity activity, Runnable onExit) {
        super(activity);
        this.activity = activity;
        this.onExit = onExit;
        setContentView(R.layout.dialog_exit_native_ad);
        // The two buttons share one listener class, given this sheet and a different integer for
        // each button.
        findViewById(R.id.btnCancelExit).setOnClickListener(new BottomSheetButtonClickListener(this, 1));
        findViewById(R.id.btnExitExit).setOnClickListener(new BottomSheetButtonClickListener(this, 0));
    }

    @Override
    public void show() {
        ViewGroup adContainer = findViewById(R.id.flNativeAdExit);
        // Only an empty container gets an ad request, so a sheet shown again does not ask for
        // another while the container still holds a view.
        if (!AdConfig2.isVipMember() && adContainer.getChildCount() == 0) {
            AdLauncher.showSmallNativeAd(activity, adContainer, "exit_dialog", null);
        }
        // VIP is checked again here, so a user who became VIP after the ad was added gets the
        // container hidden.
        adContainer.setVisibility(AdConfig2.isVipMember() ? View.GONE : View.VISIBLE);
        super.show();
    }
}
