package map.ly.mobile.number.caller.id.blocker.databinding;

import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the bottom native-ad holder included in the permission page; ViewBindingFactory
 * (kind 8) binds it.
 */
public final class IncludeBottomNativeNoMediaAdHolderLayoutNewBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final Button btnAd;
    public final ConstraintLayout adContainer;

    public IncludeBottomNativeNoMediaAdHolderLayoutNewBinding(ConstraintLayout rootView, Button btnAd, ConstraintLayout adContainer) {
        this.rootView = rootView;
        this.btnAd = btnAd;
        this.adContainer = adContainer;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
