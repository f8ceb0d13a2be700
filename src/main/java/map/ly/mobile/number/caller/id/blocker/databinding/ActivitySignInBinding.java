/*
 * Holds the sign-in screen's views: a name input, a start button, a limit text, a background view,
 * the back icon and two ad areas, one of them a nested ad holder binding. The constructor only
 * stores what it is given, and getRoot returns the outer ConstraintLayout.
 */
package map.ly.mobile.number.caller.id.blocker.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of activity_sign_in: the real-time locator's sign-in screen; SignInViewFactory binds it. */
public final class ActivitySignInBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ConstraintLayout adRootContainerACallLog;
    public final FrameLayout bannerAdACallLog;
    public final Button btnStart;
    public final EditText etName;
    public final ImageView ivBack;
    public final IncludeBottomNativeNoMediaAdHolderLayoutBinding nativeAdACallLog;
    public final TextView tvLimit;
    public final View viewBg;

    /**
     * Stores the nine arguments in order with no lookup or null check; the caller must pass the
     * matching views, and a mix-up between same-typed ones such as etName and tvLimit would not
     * compile only because their types differ.
     */
    public ActivitySignInBinding(ConstraintLayout rootView, ConstraintLayout adRootContainerACallLog, FrameLayout bannerAdACallLog, Button btnStart, EditText etName, ImageView ivBack, IncludeBottomNativeNoMediaAdHolderLayoutBinding nativeAdACallLog, TextView tvLimit, View viewBg) {
        this.rootView = rootView;
        this.adRootContainerACallLog = adRootContainerACallLog;
        this.bannerAdACallLog = bannerAdACallLog;
        this.btnStart = btnStart;
        this.etName = etName;
        this.ivBack = ivBack;
        this.nativeAdACallLog = nativeAdACallLog;
        this.tvLimit = tvLimit;
        this.viewBg = viewBg;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
