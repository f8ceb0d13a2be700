/*
 * Holds the friends map screen's views as public final fields: the title and back icon, an add
 * button, a friends list, a detail panel with address, time, power and an action button, a
 * notification strip, map controls such as my-location, refresh, street view and style toggles,
 * and two ad areas. The constructor only copies each argument into the field of the same name,
 * with no lookup or null check, so the caller must pass views already found in the inflated
 * layout. getRoot returns the outer ConstraintLayout.
 */
package map.ly.mobile.number.caller.id.blocker.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** View binding of activity_realtime_locator: the friends map; RealtimeLocatorAction binds it. */
public final class ActivityRealtimeLocatorBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ConstraintLayout adRootContainerACallLog;
    public final FrameLayout bannerAdACallLog;
    public final View bgNotification;
    public final LinearLayout btnAdd;
    public final Button btnDetailAction;
    public final ConstraintLayout clDetail;
    public final ConstraintLayout clFriend;
    public final ConstraintLayout clNotification;
    public final ImageView ivAdd;
    public final ImageView ivBack;
    public final ImageView ivDelete;
    public final ImageView ivEdit;
    public final AppCompatImageView ivMyLocation;
    public final AppCompatImageView ivNotification;
    public final ImageView ivPower;
    public final AppCompatImageView ivRefresh;
    public final ImageView ivStreetView;
    public final ImageView ivStyleMode;
    public final ImageView ivStyleMode2;
    /**
     * A nested binding for an included ad holder layout, not a single view.
     */
    public final IncludeBottomNativeNoMediaAdHolderLayoutBinding nativeAdACallLog;
    public final RecyclerView rvFriends;
    public final TextView tvAddress;
    public final AppCompatTextView tvNotification;
    public final AppCompatTextView tvOperation;
    public final TextView tvPower;
    public final TextView tvTime;
    public final AppCompatTextView tvTitle;

    /**
     * Twenty-eight arguments in a fixed order; long runs share one type, such as the ImageViews
     * ivAdd, ivBack, ivDelete and ivEdit, so a misplaced argument still compiles and silently
     * binds a field to the wrong view.
     */
    public ActivityRealtimeLocatorBinding(ConstraintLayout rootView, ConstraintLayout adRootContainerACallLog, FrameLayout bannerAdACallLog, View bgNotification, LinearLayout btnAdd, Button btnDetailAction, ConstraintLayout clDetail, ConstraintLayout clFriend, ConstraintLayout clNotification, ImageView ivAdd, ImageView ivBack, ImageView ivDelete, ImageView ivEdit, AppCompatImageView ivMyLocation, AppCompatImageView ivNotification, ImageView ivPower, AppCompatImageView ivRefresh, ImageView ivStreetView, ImageView ivStyleMode, ImageView ivStyleMode2, IncludeBottomNativeNoMediaAdHolderLayoutBinding nativeAdACallLog, RecyclerView rvFriends, TextView tvAddress, AppCompatTextView tvNotification, AppCompatTextView tvOperation, TextView tvPower, TextView tvTime, AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.adRootContainerACallLog = adRootContainerACallLog;
        this.bannerAdACallLog = bannerAdACallLog;
        this.bgNotification = bgNotification;
        this.btnAdd = btnAdd;
        this.btnDetailAction = btnDetailAction;
        this.clDetail = clDetail;
        this.clFriend = clFriend;
        this.clNotification = clNotification;
        this.ivAdd = ivAdd;
        this.ivBack = ivBack;
        this.ivDelete = ivDelete;
        this.ivEdit = ivEdit;
        this.ivMyLocation = ivMyLocation;
        this.ivNotification = ivNotification;
        this.ivPower = ivPower;
        this.ivRefresh = ivRefresh;
        this.ivStreetView = ivStreetView;
        this.ivStyleMode = ivStyleMode;
        this.ivStyleMode2 = ivStyleMode2;
        this.nativeAdACallLog = nativeAdACallLog;
        this.rvFriends = rvFriends;
        this.tvAddress = tvAddress;
        this.tvNotification = tvNotification;
        this.tvOperation = tvOperation;
        this.tvPower = tvPower;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
