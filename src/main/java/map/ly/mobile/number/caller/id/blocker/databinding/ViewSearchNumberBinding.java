/*
 * Binds the number-search screen's 28 child views to typed fields, from the searching animations
 * and icons to the plan list, continue button and legal links. inflate creates the tree and calls
 * bind, which looks up every id in a fixed array and stops at the first one it cannot find.
 * Otherwise bind passes the found views, in that same order, to the constructor, which casts each
 * slot to its field's type.
 */
package map.ly.mobile.number.caller.id.blocker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import map.mobile.number.caller.id.blocker.R;

/** View binding of view_search_number, the number search animation and its inline subscription page. */
public final class ViewSearchNumberBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final FrameLayout banner;
    public final TextView btnContinue;
    public final ConstraintLayout clBottomLinks;
    public final ConstraintLayout clBtn;
    public final ConstraintLayout clContent;
    public final ConstraintLayout clScrollContent;
    public final ConstraintLayout clSearching;
    public final ImageView ivBack;
    public final ImageView ivHeaderMask;
    public final ImageView ivSearchingIcon1;
    public final ImageView ivSearchingIcon2;
    public final ImageView ivSearchingIcon3;
    public final LottieAnimationView lavArrow;
    public final LottieAnimationView lavMap;
    public final LottieAnimationView lavScan;
    public final RecyclerView rvList;
    public final NestedScrollView sl;
    public final TextView tvNumber;
    public final TextView tvNumberWhite;
    public final TextView tvPriceRole;
    public final TextView tvRestore;
    public final TextView tvSearchingDesc;
    public final TextView tvSearchingDesc2;
    public final TextView tvSearchingDesc3;
    public final TextView tvTerms;
    public final TextView tvTitle;
    public final View viewSearchingBgDark;
    public final View viewSearchingBgLight;

    /**
     * Each slot of v is cast by position, so v must follow the exact order of bind's id array; a
     * view of another type in a slot throws ClassCastException here.
     */
    private ViewSearchNumberBinding(ConstraintLayout rootView, View[] v) {
        this.rootView = rootView;
        // Index 0 matches R.id.banner, the first id in bind's array; likewise index 16 is R.id.sl
        // and becomes the NestedScrollView field sl.
        banner = (FrameLayout) v[0];
        btnContinue = (TextView) v[1];
        clBottomLinks = (ConstraintLayout) v[2];
        clBtn = (ConstraintLayout) v[3];
        clContent = (ConstraintLayout) v[4];
        clScrollContent = (ConstraintLayout) v[5];
        clSearching = (ConstraintLayout) v[6];
        ivBack = (ImageView) v[7];
        ivHeaderMask = (ImageView) v[8];
        ivSearchingIcon1 = (ImageView) v[9];
        ivSearchingIcon2 = (ImageView) v[10];
        ivSearchingIcon3 = (ImageView) v[11];
        lavArrow = (LottieAnimationView) v[12];
        lavMap = (LottieAnimationView) v[13];
        lavScan = (LottieAnimationView) v[14];
        rvList = (RecyclerView) v[15];
        sl = (NestedScrollView) v[16];
        tvNumber = (TextView) v[17];
        tvNumberWhite = (TextView) v[18];
        tvPriceRole = (TextView) v[19];
        tvRestore = (TextView) v[20];
        tvSearchingDesc = (TextView) v[21];
        tvSearchingDesc2 = (TextView) v[22];
        tvSearchingDesc3 = (TextView) v[23];
        tvTerms = (TextView) v[24];
        tvTitle = (TextView) v[25];
        viewSearchingBgDark = v[26];
        viewSearchingBgLight = v[27];
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ViewSearchNumberBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached and added afterwards only when asked, so bind always receives this
        // layout's own root rather than the parent; attaching needs a non-null parent.
        View root = inflater.inflate(R.layout.view_search_number, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewSearchNumberBinding bind(View rootView) {
        // The order of these 28 ids is the contract with the constructor. Adding, removing or
        // swapping an id without the matching change to the v[] indexes there binds views to the
        // wrong fields or fails a cast.
        int[] ids = {R.id.banner, R.id.btn_continue, R.id.cl_bottom_links, R.id.cl_btn, R.id.cl_content,
                R.id.cl_scroll_content, R.id.cl_searching, R.id.iv_back, R.id.iv_header_mask,
                R.id.iv_searching_icon_1, R.id.iv_searching_icon_2, R.id.iv_searching_icon_3, R.id.lav_arrow,
                R.id.lav_map, R.id.lav_scan, R.id.rv_list, R.id.sl, R.id.tv_number, R.id.tv_number_white,
                R.id.tv_price_role, R.id.tv_restore, R.id.tv_searching_desc, R.id.tv_searching_desc_2,
                R.id.tv_searching_desc_3, R.id.tv_terms, R.id.tv_title, R.id.view_searching_bg_dark,
                R.id.view_searching_bg_light};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            // Stops at the first absent view, so only one missing id is reported even when several
            // are missing.
            if (views[i] == null) {
                String name = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(name));
            }
        }
        // The root itself is cast to ConstraintLayout, so bind works only on this layout's root
        // view.
        return new ViewSearchNumberBinding((ConstraintLayout) rootView, views);
    }
}
