/*
 * Carries out one of three street view screen actions when invoke is called, chosen by the type
 * fixed at construction. Type 0 inflates activity_street_view and builds an
 * ActivityStreetViewBinding from its child views, throwing if any required view is absent. Type 1
 * hides the map container and any other type shows it; both of these then refresh the activity's
 * street view controller and log a click event. Apart from the activity and the type the object
 * keeps no state, so each invoke does its full work again.
 */
package map.mobile.number.caller.id.blocker;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import map.ly.mobile.number.caller.id.blocker.databinding.ActivityStreetViewBinding;
import map.ly.mobile.number.caller.id.blocker.module.streetview.StreetViewActivity;

public final class StreetViewAction implements Supplier2 {
    public final int type;
    public final StreetViewActivity activity;

    public StreetViewAction(StreetViewActivity streetViewActivity, int n) {
        this.type = n;
        this.activity = streetViewActivity;
    }

    @Override
    public final Object invoke() {
        StreetViewActivity streetViewActivity = this.activity;
        // Only 0 and 1 are matched exactly; every other value, negative ones included, falls to
        // the default branch that shows the map again.
        switch (this.type) {
            case 0: {
                // Inflates the street view layout and binds every required view.
                View rootView = streetViewActivity.getLayoutInflater().inflate(R.layout.activity_street_view, null, false);
                int id;
                // Each step stores its resource ID in id before searching, so the first missing
                // view breaks out with id still holding that view's ID and the later lookups never
                // run; for example, if bg_error_asv is found but bgLoading is not, the exception
                // names bgLoading.
                missingId:
                {
                    id = R.id.bg_error_asv;
                    View bgErrorAsv = ViewBindings.findChildViewById(rootView, id);
                    if (bgErrorAsv == null) {
                        break missingId;
                    }
                    id = R.id.bgLoading;
                    View bgLoading = ViewBindings.findChildViewById(rootView, id);
                    if (bgLoading == null) {
                        break missingId;
                    }
                    id = R.id.btn_back_asv;
                    AppCompatImageButton btnBackAsv = ViewBindings.findChildViewById(rootView, id);
                    if (btnBackAsv == null) {
                        break missingId;
                    }
                    id = R.id.btn_full_screen_switcher_asv;
                    ImageButton btnFullScreenSwitcherAsv = ViewBindings.findChildViewById(rootView, id);
                    if (btnFullScreenSwitcherAsv == null) {
                        break missingId;
                    }
                    id = R.id.group_fail_asv;
                    Group groupFailAsv = ViewBindings.findChildViewById(rootView, id);
                    if (groupFailAsv == null) {
                        break missingId;
                    }
                    id = R.id.group_loading;
                    Group groupLoading = ViewBindings.findChildViewById(rootView, id);
                    if (groupLoading == null) {
                        break missingId;
                    }
                    id = R.id.iv_fail_asv;
                    ImageView ivFailAsv = ViewBindings.findChildViewById(rootView, id);
                    if (ivFailAsv == null) {
                        break missingId;
                    }
                    id = R.id.lav_loading;
                    LottieAnimationView lavLoading = ViewBindings.findChildViewById(rootView, id);
                    if (lavLoading == null) {
                        break missingId;
                    }
                    // The cast needs the layout's root element to be a ConstraintLayout; any other
                    // root type throws ClassCastException here, before the remaining lookups.
                    ConstraintLayout root = (ConstraintLayout) rootView;
                    id = R.id.map_container_asv;
                    FragmentContainerView mapContainerAsv = ViewBindings.findChildViewById(rootView, id);
                    if (mapContainerAsv == null) {
                        break missingId;
                    }
                    id = R.id.street_view_container;
                    FrameLayout streetViewContainer = ViewBindings.findChildViewById(rootView, id);
                    if (streetViewContainer == null) {
                        break missingId;
                    }
                    id = R.id.title_asv;
                    AppCompatTextView titleAsv = ViewBindings.findChildViewById(rootView, id);
                    if (titleAsv == null) {
                        break missingId;
                    }
                    id = R.id.title_bar_container_asv;
                    ConstraintLayout titleBarContainerAsv = ViewBindings.findChildViewById(rootView, id);
                    if (titleBarContainerAsv == null) {
                        break missingId;
                    }
                    id = R.id.tv_fail_asv;
                    AppCompatTextView tvFailAsv = ViewBindings.findChildViewById(rootView, id);
                    if (tvFailAsv == null) {
                        break missingId;
                    }
                    id = R.id.tv_hint_select_other_asv;
                    TextView tvHintSelectOtherAsv = ViewBindings.findChildViewById(rootView, id);
                    if (tvHintSelectOtherAsv == null) {
                        break missingId;
                    }
                    id = R.id.tv_loading;
                    AppCompatTextView tvLoading = ViewBindings.findChildViewById(rootView, id);
                    if (tvLoading == null) {
                        break missingId;
                    }
                    id = R.id.webview;
                    WebView webview = ViewBindings.findChildViewById(rootView, id);
                    if (webview == null) {
                        break missingId;
                    }
                    // Reached only after all sixteen lookups have returned non-null views.
                    return new ActivityStreetViewBinding(root, bgErrorAsv, bgLoading, btnBackAsv,
                            btnFullScreenSwitcherAsv, groupFailAsv, groupLoading, lavLoading, mapContainerAsv,
                            streetViewContainer, webview);
                }
                // getResourceName gives the full package:type/entry name of the missing ID, which
                // is appended to the exception message.
                String resourceName = rootView.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            case 1: {
                // The container is hidden before refresh is called, so the controller refreshes
                // with the map already gone.
                ViewUtils.setVisible(streetViewActivity.getBinding().mapContainerAsv, false);
                streetViewActivity.getStreetViewController().refresh();
                // Logged after the layout change under the same event name as the default branch,
                // told apart only by the full_screen value.
                EventLogger.logEvent("street_view_map_page_click", "full_screen");
                return Unit.INSTANCE;
            }
            default: {
                // Mirror of case 1: the map container is shown again before the refresh, and the
                // event value is cancel_map_full_screen.
                ViewUtils.setVisible(streetViewActivity.getBinding().mapContainerAsv, true);
                streetViewActivity.getStreetViewController().refresh();
                EventLogger.logEvent("street_view_map_page_click", "cancel_map_full_screen");
                return Unit.INSTANCE;
            }
        }
    }
}
