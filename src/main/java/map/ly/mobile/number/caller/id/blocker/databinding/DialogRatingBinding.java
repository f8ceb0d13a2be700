/*
 * Inflates the star-rating dialog layout and binds its eight children: primary button, group,
 * close and illustration images, rating bar, description, title and background view. bind resolves
 * them by looping over an id array and an index-matched view array, then casts each slot to its
 * field type when calling the constructor.
 */
package map.ly.mobile.number.caller.id.blocker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import map.mobile.number.caller.id.blocker.R;

/**
 * View binding of dialog_rating, the star-rating dialog.
 */
public final class DialogRatingBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final Button btnPrimaryDr;
    public final Group groupBestWeCanDr;
    public final ImageView ivClose;
    public final ImageView ivIllustrationDr;
    public final RatingBar ratingBarDr;
    public final TextView tvDescDr;
    public final TextView tvTitleDr;
    public final View viewBg;

    public DialogRatingBinding(ConstraintLayout rootView, Button btnPrimaryDr, Group groupBestWeCanDr, ImageView ivClose,
            ImageView ivIllustrationDr, RatingBar ratingBarDr, TextView tvDescDr, TextView tvTitleDr, View viewBg) {
        this.rootView = rootView;
        this.btnPrimaryDr = btnPrimaryDr;
        this.groupBestWeCanDr = groupBestWeCanDr;
        this.ivClose = ivClose;
        this.ivIllustrationDr = ivIllustrationDr;
        this.ratingBarDr = ratingBarDr;
        this.tvDescDr = tvDescDr;
        this.tvTitleDr = tvTitleDr;
        this.viewBg = viewBg;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DialogRatingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent supplies the layout params and is added to only when attachToParent is true, so a
        // null parent works only with false.
        View root = inflater.inflate(R.layout.dialog_rating, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogRatingBinding bind(View rootView) {
        // The order of ids fixes which array slot each view lands in: views[2] must be the
        // iv_close ImageView and views[7] the background. Inserting or reordering an id here needs
        // the same change in the casts below.
        int[] ids = {R.id.btnPrimaryDr, R.id.groupBestWeCanDr, R.id.iv_close, R.id.ivIllustrationDr, R.id.ratingBarDr,
                R.id.tvDescDr, R.id.tvTitleDr, R.id.view_bg};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        // Each cast assumes the view found under that id has the declared type; a mismatch throws
        // ClassCastException here, after every lookup has passed.
        return new DialogRatingBinding((ConstraintLayout) rootView, (Button) views[0], (Group) views[1], (ImageView) views[2],
                (ImageView) views[3], (RatingBar) views[4], (TextView) views[5], (TextView) views[6], views[7]);
    }
}
