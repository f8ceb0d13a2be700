/*
 * Holds direct references to the views of an ad slot, so callers can fill in its title,
 * description, image and button without looking views up by id. The class only stores what its
 * constructor receives. It has no inflate or bind factory, so whoever builds it must already have
 * found every child view.
 */
package map.ly.mobile.number.caller.id.blocker.databinding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of the ad slot included in activity_number_call_log (id adBinding); NumberCallLogTask binds it. */
public final class AdPromoteCallLogBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final Button btnAd;
    public final ConstraintLayout clAd;
    public final ImageView ivImageAd;
    public final RelativeLayout mediaViewAd;
    public final ImageView mediaViewImg;
    public final TextView tvDescribeAd;
    public final TextView tvTitleAd;

    public AdPromoteCallLogBinding(ConstraintLayout rootView, Button btnAd, ConstraintLayout clAd, ImageView ivImageAd,
                                   RelativeLayout mediaViewAd, ImageView mediaViewImg, TextView tvDescribeAd,
                                   TextView tvTitleAd) {
        this.rootView = rootView;
        this.btnAd = btnAd;
        this.clAd = clAd;
        this.ivImageAd = ivImageAd;
        this.mediaViewAd = mediaViewAd;
        this.mediaViewImg = mediaViewImg;
        this.tvDescribeAd = tvDescribeAd;
        this.tvTitleAd = tvTitleAd;
    }

    @Override
    public ConstraintLayout getRoot() {
        // Returns the stored root layout, which ViewBinding callers treat as the slot's container.
        return rootView;
    }
}
