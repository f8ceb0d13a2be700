package map.mobile.number.caller.id.blocker;

import android.widget.RatingBar;

import map.ly.mobile.number.caller.id.blocker.module.rating.RatingDialog;

/**
 * Forwards every rating change, from the user or from code, to the dialog so it refreshes its UI;
 * the new rating value is not used here.
 */
public final class RatingBarListener implements RatingBar.OnRatingBarChangeListener {
    public final RatingDialog dialog;

    public RatingBarListener(RatingDialog ratingDialog) {
        this.dialog = ratingDialog;
    }

    @Override
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        this.dialog.updateRatingUi();
    }
}
