/*
 * Holds the views of one number's page as public final fields: the title bar with back and copy
 * buttons, the number, contact name and location texts, call, message and add-or-edit contact
 * icons, a call-log list with a see-all button, a track button, and ad areas. The constructor only
 * stores what it is given and does no lookup or null check, so the caller must pass the views
 * found in the inflated layout in the exact order of its parameters. getRoot returns the outer
 * ConstraintLayout.
 */
package map.ly.mobile.number.caller.id.blocker.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/** View binding of activity_number_call_log, one number's page; NumberCallLogTask (mode 2) binds it. */
public final class ActivityNumberCallLogBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    /**
     * A nested binding for an included ad layout, so its inner views are reached through it rather
     * than directly.
     */
    public final AdPromoteCallLogBinding adBinding;
    public final FrameLayout bannerAdNcl;
    public final ImageButton btnBackNcl;
    public final ImageButton btnCopyNcl;
    public final MaterialButton btnSeeAll;
    public final Button btnTrack;
    /**
     * A Group, so one visibility change here applies to every view it references.
     */
    public final Group groupCallLogNcl;
    public final ImageView ivCallNcl;
    public final ImageView ivEditOrAddContactNcl;
    public final ImageView ivSmsNcl;
    public final ConstraintLayout nativeAdNcl;
    public final View numberCallLogBgNcl;
    public final RecyclerView numberCallLogListNcl;
    public final ConstraintLayout titleBarNcl;
    public final TextView tvAddOrEditNcl;
    public final TextView tvCallHistory;
    public final TextView tvContactNameNcl;
    public final TextView tvLocation;
    public final TextView tvNumberNcl;
    public final View viewLocationBg;

    /**
     * Twenty-one arguments, many of the same type in a row, such as ivCallNcl,
     * ivEditOrAddContactNcl and ivSmsNcl, or the five TextViews from tvAddOrEditNcl on; a wrong
     * order still compiles and silently swaps fields.
     */
    public ActivityNumberCallLogBinding(ConstraintLayout rootView, AdPromoteCallLogBinding adBinding, FrameLayout bannerAdNcl,
                                        ImageButton btnBackNcl, ImageButton btnCopyNcl, MaterialButton btnSeeAll,
                                        Button btnTrack, Group groupCallLogNcl, ImageView ivCallNcl,
                                        ImageView ivEditOrAddContactNcl, ImageView ivSmsNcl, ConstraintLayout nativeAdNcl,
                                        View numberCallLogBgNcl, RecyclerView numberCallLogListNcl,
                                        ConstraintLayout titleBarNcl, TextView tvAddOrEditNcl, TextView tvCallHistory,
                                        TextView tvContactNameNcl, TextView tvLocation, TextView tvNumberNcl,
                                        View viewLocationBg) {
        this.rootView = rootView;
        this.adBinding = adBinding;
        this.bannerAdNcl = bannerAdNcl;
        this.btnBackNcl = btnBackNcl;
        this.btnCopyNcl = btnCopyNcl;
        this.btnSeeAll = btnSeeAll;
        this.btnTrack = btnTrack;
        this.groupCallLogNcl = groupCallLogNcl;
        this.ivCallNcl = ivCallNcl;
        this.ivEditOrAddContactNcl = ivEditOrAddContactNcl;
        this.ivSmsNcl = ivSmsNcl;
        this.nativeAdNcl = nativeAdNcl;
        this.numberCallLogBgNcl = numberCallLogBgNcl;
        this.numberCallLogListNcl = numberCallLogListNcl;
        this.titleBarNcl = titleBarNcl;
        this.tvAddOrEditNcl = tvAddOrEditNcl;
        this.tvCallHistory = tvCallHistory;
        this.tvContactNameNcl = tvContactNameNcl;
        this.tvLocation = tvLocation;
        this.tvNumberNcl = tvNumberNcl;
        this.viewLocationBg = viewLocationBg;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
