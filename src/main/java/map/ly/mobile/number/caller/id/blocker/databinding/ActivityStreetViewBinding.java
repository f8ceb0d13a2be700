/*
 * Inflates the street view screen and finds its views by id, failing with a NullPointerException
 * as soon as one is missing. bind first checks that six more views exist without keeping them,
 * then passes eleven found views to the constructor. The constructor stores those and copies
 * several of them into second and third fields under other names, so one view can be reached as,
 * say, webview, webView or webStreet. It also looks up three more views from the root itself.
 * getRoot returns the outer ConstraintLayout.
 */
package map.ly.mobile.number.caller.id.blocker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import map.ly.mobile.number.caller.id.blocker.ui.view.StreetLoadingView;
import map.mobile.number.caller.id.blocker.R;

/** View binding of activity_street_view; it carries the views under the names of both street view codes. */
public final class ActivityStreetViewBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final View bgErrorAsv;
    public final View bgLoading;
    public final AppCompatImageButton btnBackAsv;
    public final ImageButton btnFullScreenSwitcherAsv;
    public final Group groupFailAsv;
    public final Group groupLoading;
    public final LottieAnimationView lavLoading;
    public final FragmentContainerView mapContainerAsv;
    public final FrameLayout streetViewContainer;
    public final WebView webview;
    /**
     * webView and webStreet are the same WebView as webview; changing one changes what all three
     * show.
     */
    public final WebView webView;
    public final WebView webStreet;
    /**
     * mapContainer and streetMapFragment are the same FragmentContainerView as mapContainerAsv, so
     * a fragment placed in one is in all.
     */
    public final FragmentContainerView mapContainer;
    public final FragmentContainerView streetMapFragment;
    public final AppCompatImageButton streetBack;
    public final ImageButton ivToggleStreet;
    public final Group streetLoadingLayout;
    public final Group streetNoNetLayout;
    /**
     * Both fields point at the view also stored as lavLoading; they hold it only if that view is a
     * StreetLoadingView, since the constructor casts it.
     */
    public final StreetLoadingView pwBackground;
    public final StreetLoadingView loadingView;
    public final TextView tvTogglePicture;
    public final View streetTouchMask;
    public final TextView callingLayout;

    /**
     * Besides storing the arguments, it casts lavLoading to StreetLoadingView, which throws
     * ClassCastException at runtime for any other view, and it searches rootView for three more
     * ids, throwing if any is absent.
     */
    public ActivityStreetViewBinding(ConstraintLayout rootView, View bgErrorAsv, View bgLoading, AppCompatImageButton btnBackAsv, ImageButton btnFullScreenSwitcherAsv, Group groupFailAsv, Group groupLoading, LottieAnimationView lavLoading, FragmentContainerView mapContainerAsv, FrameLayout streetViewContainer, WebView webview) {
        this.rootView = rootView;
        this.bgErrorAsv = bgErrorAsv;
        this.bgLoading = bgLoading;
        this.btnBackAsv = btnBackAsv;
        this.btnFullScreenSwitcherAsv = btnFullScreenSwitcherAsv;
        this.groupFailAsv = groupFailAsv;
        this.groupLoading = groupLoading;
        this.lavLoading = lavLoading;
        this.mapContainerAsv = mapContainerAsv;
        this.streetViewContainer = streetViewContainer;
        this.webview = webview;
        this.webView = webview;
        this.webStreet = webview;
        this.mapContainer = mapContainerAsv;
        this.streetMapFragment = mapContainerAsv;
        this.streetBack = btnBackAsv;
        this.ivToggleStreet = btnFullScreenSwitcherAsv;
        this.streetLoadingLayout = groupLoading;
        this.streetNoNetLayout = groupFailAsv;
        this.pwBackground = (StreetLoadingView) lavLoading;
        this.loadingView = (StreetLoadingView) lavLoading;
        // These lookups run against the root given to the constructor, so building the binding
        // from a root that lacks them fails here even when all other arguments are valid.
        this.tvTogglePicture = find(rootView, R.id.tv_toggle_picture);
        this.streetTouchMask = find(rootView, R.id.street_touch_mask);
        this.callingLayout = find(rootView, R.id.calling_layout);
    }

    /**
     * T is inferred from where the result goes, and the cast to it happens there, not here; a view
     * of the wrong type passes this method and then fails with ClassCastException at the
     * assignment.
     */
    private static <T extends View> T find(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Builds with no parent and no attachment, so the caller must add getRoot() somewhere itself.
     */
    public static ActivityStreetViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating with the parent but without attaching lets the root take layout parameters from
     * that parent; attaching is then done by hand. attachToParent true with a null parent throws
     * NullPointerException on addView.
     */
    public static ActivityStreetViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_street_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityStreetViewBinding bind(View root) {
        // These six calls only prove the views exist; their results are discarded, and any missing
        // one throws before the binding is built.
        find(root, R.id.iv_fail_asv);
        find(root, R.id.title_asv);
        find(root, R.id.title_bar_container_asv);
        find(root, R.id.tv_fail_asv);
        find(root, R.id.tv_hint_select_other_asv);
        find(root, R.id.tv_loading);
        // The argument order must match the constructor exactly; each find call takes its type
        // from the parameter it fills.
        return new ActivityStreetViewBinding((ConstraintLayout) root,
                find(root, R.id.bg_error_asv),
                find(root, R.id.bgLoading),
                find(root, R.id.btn_back_asv),
                find(root, R.id.btn_full_screen_switcher_asv),
                find(root, R.id.group_fail_asv),
                find(root, R.id.group_loading),
                find(root, R.id.lav_loading),
                find(root, R.id.map_container_asv),
                find(root, R.id.street_view_container),
                find(root, R.id.webview));
    }
}
