/*
 * Inflates the bottom ad holder layout and binds its call-to-action button and loading text.
 * inflate optionally adds the root to a parent and delegates to bind. bind checks btn_ad before
 * tv_loading and throws a NullPointerException naming whichever is absent.
 */
package map.ly.mobile.number.caller.id.blocker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import map.mobile.number.caller.id.blocker.R;

/**
 * View binding of include_bottom_native_no_media_ad_holder_layout, the bottom native-ad holder.
 */
public final class IncludeBottomNativeNoMediaAdHolderLayoutBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final Button btnAd;
    /** Covers the holder until an ad is in it. */
    public final TextView loadingView;

    public IncludeBottomNativeNoMediaAdHolderLayoutBinding(ConstraintLayout rootView, Button btnAd, TextView loadingView) {
        this.rootView = rootView;
        this.btnAd = btnAd;
        this.loadingView = loadingView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static IncludeBottomNativeNoMediaAdHolderLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated against parent without attaching, so layout params come from parent. addView
        // runs only on request and needs a non-null parent.
        View root = inflater.inflate(R.layout.include_bottom_native_no_media_ad_holder_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static IncludeBottomNativeNoMediaAdHolderLayoutBinding bind(View view) {
        Button btnAd = ViewBindings.findChildViewById(view, R.id.btn_ad);
        if (btnAd == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.btn_ad)));
        }
        // The loading view lives under the id tv_loading; its field name differs from the id, so
        // search for tv_loading when tracing it in layout files.
        TextView loadingView = ViewBindings.findChildViewById(view, R.id.tv_loading);
        if (loadingView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tv_loading)));
        }
        // The cast requires the holder layout's root to be a ConstraintLayout.
        return new IncludeBottomNativeNoMediaAdHolderLayoutBinding((ConstraintLayout) view, btnAd, loadingView);
    }
}
