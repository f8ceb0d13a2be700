/*
 * Action run when a choice is made in a rating dialog, with the type deciding the outcome. Type 0
 * opens FeedbackActivity and logs a feedback-page event. Type 1 only closes the dialog. Any other
 * type marks the app as rated and opens its store listing. Every branch closes the dialog with
 * dismissAllowingStateLoss, records the rating through ViewUtils.trackRating and returns
 * Unit.INSTANCE.
 */
package map.mobile.number.caller.id.blocker;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.DialogFragment;

import map.ly.mobile.number.caller.id.blocker.module.feedback.ui.FeedbackActivity;
import map.ly.mobile.number.caller.id.blocker.module.rating.RatingDialog;

public final class RatingDialogClickHandler implements ActionFunction {
    public final int type;
    public final RatingDialog dialog;
    public final float rating;

    public RatingDialogClickHandler(RatingDialog ratingDialog, float f, int i) {
        this.type = i;
        this.dialog = ratingDialog;
        this.rating = f;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0: {
                RatingDialog ratingDialog = this.dialog;
                Intent intent = new Intent(ratingDialog.requireActivity(), FeedbackActivity.class);
                // SINGLE_TOP reuses a FeedbackActivity that is already on top of the stack instead
                // of adding a second copy.
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                ratingDialog.startActivity(intent);
                ratingDialog.dismissAllowingStateLoss();
                AnalyticsHelper.trackKeyValueEvent("feedback_page_display", "rating_popup");
                // The cast drops the fraction, so a rating of 4.5 is tracked as 4.
                ViewUtils.trackRating((int) this.rating);
                return Unit.INSTANCE;
            }
            case 1: {
                DialogFragment dialogFragment = this.dialog;
                dialogFragment.dismissAllowingStateLoss();
                ViewUtils.trackRating((int) this.rating);
                return Unit.INSTANCE;
            }
            default: {
                RatingDialog ratingDialog = this.dialog;
                Context context = ratingDialog.requireContext();
                try {
                    // already_rated is saved before the store is opened, so it stays set even if
                    // startActivity then throws.
                    AppUtils3.putBooleanPref(context, "already_rated", true);
                    Intent intent = new Intent("android.intent.action.VIEW",
                            Uri.parse("market://details?id=" + context.getPackageName()));
                    // setFlags replaces all flags.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    context.startActivity(intent);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                ratingDialog.dismissAllowingStateLoss();
                ViewUtils.trackRating((int) this.rating);
                return Unit.INSTANCE;
            }
        }
    }
}
