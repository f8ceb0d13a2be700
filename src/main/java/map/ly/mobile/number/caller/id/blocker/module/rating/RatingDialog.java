/*
 * Runs a star-rating dialog fragment. onCreateView inflates the layout and binds its views by
 * hand; onViewCreated sets the rating from saved state or defaultRating, draws the matching UI,
 * then attaches the rating and close listeners. updateRatingUi maps the current star value to an
 * illustration, texts, button style and button action, and onSaveInstanceState keeps the value
 * under ratingKey across recreation. tryShow refuses to show once the already-rated preference is
 * set, unless canShow is false.
 */
package map.ly.mobile.number.caller.id.blocker.module.rating;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentManager;
import androidx.viewbinding.ViewBindings;

import map.mobile.number.caller.id.blocker.AppUtils3;
import map.mobile.number.caller.id.blocker.AwardDialogKeyListener;
import map.mobile.number.caller.id.blocker.DialogCallback;
import map.mobile.number.caller.id.blocker.Objects2;
import map.mobile.number.caller.id.blocker.PrefsKeys;
import map.mobile.number.caller.id.blocker.R;
import map.mobile.number.caller.id.blocker.RatingBarListener;
import map.mobile.number.caller.id.blocker.RatingDialogClickHandler;
import map.mobile.number.caller.id.blocker.ViewClickListener2;
import map.ly.mobile.number.caller.id.blocker.databinding.DialogRatingBinding;
import map.ly.mobile.number.caller.id.blocker.ui.view.base.BaseDialogFragment;

public final class RatingDialog extends BaseDialogFragment<DialogCallback> {
    /**
     * Null until onCreateView succeeds; every method that reads it throws through
     * throwUninitializedProperty if it is still null.
     */
    public DialogRatingBinding binding;
    /**
     * Used only when there is no saved state; left at 0 it opens in the waiting state with no
     * button action.
     */
    public int defaultRating;
    public final String ratingKey = "KEY_RATING";
    /**
     * While true, the already-rated preference can stop tryShow; when false the dialog is offered
     * whatever that preference holds.
     */
    public boolean canShow = true;

    @Override
    public boolean tryShow(FragmentManager manager, String tag) {
        Objects2.checkParameterNotNull(manager, "manager");
        // Returning false reports that nothing was shown.
        if (this.canShow && AppUtils3.getBooleanPref(PrefsKeys.preferences, "already_rated", false)) {
            return false;
        }
        // The tag argument is ignored; the fragment is always shown under "RatingDialog".
        return super.tryShow(manager, "RatingDialog");
    }

    public final void updateRatingUi() {
        DialogRatingBinding dialogRatingBinding = this.binding;
        if (dialogRatingBinding == null) {
            Objects2.throwUninitializedProperty("mBinding");
            throw null;
        }
        // The star value picks one of four tiers: 0 keeps the defaults below, anything up to 3
        // asks for feedback, exactly 4 thanks the user, and every other value takes the top tier.
        // For example 3.5 is neither at most 3 nor equal to 4, so it gets the top tier and the
        // Google Play button.
        float rating = dialogRatingBinding.ratingBarDr.getRating();
        int illustrationRes = R.drawable.img_wait_for_rating;
        int titleRes = R.string.thanks_for_your_using;
        int descRes = R.string.request_rating;
        int buttonBgRes = R.drawable.c4_s_bcbec2;
        int buttonTextRes = R.string.rate;
        // Stays null for a rating of 0, which removes any earlier click listener from the button
        // below.
        RatingDialogClickHandler clickHandler = null;
        // 0 is View.VISIBLE; only the top tier changes it.
        int groupVisibility = 0;
        if (rating != 0.0f) {
            buttonBgRes = R.drawable.c4_gradient_ffa94b_ff753a;
            // Fractional values such as 0.5 or 2.5 also land in the feedback tier.
            if (rating <= 3.0f) {
                clickHandler = new RatingDialogClickHandler(this, rating, 0);
                illustrationRes = R.drawable.img_low_rating;
                descRes = R.string.request_some_feedback;
                buttonTextRes = R.string.feedback_;
                titleRes = R.string.sorry_for_your_bad_experience;
            } else if (rating == 4.0f) {
                clickHandler = new RatingDialogClickHandler(this, rating, 1);
                illustrationRes = R.drawable.img_high_rating;
                descRes = R.string.thanks_for_your_feedback;
                titleRes = R.string.we_like_you_too;
            } else {
                RatingDialogClickHandler clickHandler2 = new RatingDialogClickHandler(this, rating, 2);
                illustrationRes = R.drawable.img_best_rating;
                // the "best we can" group is hidden only for the top rating
                groupVisibility = 4;
                buttonTextRes = R.string.rate_on_google_play;
                titleRes = R.string.we_like_you_too;
                descRes = R.string.request_rating_on_google_play;
                clickHandler = clickHandler2;
            }
        }
        DialogRatingBinding dialogRatingBinding2 = this.binding;
        if (dialogRatingBinding2 == null) {
            Objects2.throwUninitializedProperty("mBinding");
            throw null;
        }
        dialogRatingBinding2.ivIllustrationDr.setImageResource(illustrationRes);
        dialogRatingBinding2.tvTitleDr.setText(titleRes);
        dialogRatingBinding2.tvDescDr.setText(descRes);
        Group group = dialogRatingBinding2.groupBestWeCanDr;
        group.setVisibility(groupVisibility);
        Button button = dialogRatingBinding2.btnPrimaryDr;
        button.setBackgroundResource(buttonBgRes);
        button.setText(buttonTextRes);
        // Passing null when the rating is 0 clears a listener left from a higher tier, so the grey
        // button then does nothing.
        button.setOnClickListener(clickHandler != null ? new ViewClickListener2(clickHandler, 18) : null);
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        Dialog onCreateDialog = super.onCreateDialog(bundle);
        Objects2.checkExpressionNotNull(onCreateDialog, "onCreateDialog(...)");
        // Key events on the dialog are routed to AwardDialogKeyListener together with this
        // fragment.
        onCreateDialog.setOnKeyListener(new AwardDialogKeyListener(this, 1));
        return onCreateDialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Objects2.checkParameterNotNull(inflater, "inflater");
        // attachToRoot is false because the fragment attaches the returned view itself.
        View inflate = inflater.inflate(R.layout.dialog_rating, viewGroup, false);
        // The variable always holds the ID being looked up, so the exception below names the first
        // view that is missing; if ivArrowDr were absent, the message would name ivArrowDr.
        int i = R.id.btnPrimaryDr;
        Button button = (Button) ViewBindings.findChildViewById(inflate, R.id.btnPrimaryDr);
        if (button != null) {
            // The guidelines, the arrow and the hint text are required to exist even though they
            // are not stored in the binding.
            i = R.id.endGuidelineDr;
            Guideline guideline = (Guideline) ViewBindings.findChildViewById(inflate, R.id.endGuidelineDr);
            if (guideline != null) {
                i = R.id.groupBestWeCanDr;
                Group group = (Group) ViewBindings.findChildViewById(inflate, R.id.groupBestWeCanDr);
                if (group != null) {
                    i = R.id.ivArrowDr;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.ivArrowDr);
                    if (imageView != null) {
                        i = R.id.iv_close;
                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_close);
                        if (imageView2 != null) {
                            i = R.id.ivIllustrationDr;
                            ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.ivIllustrationDr);
                            if (imageView3 != null) {
                                i = R.id.ratingBarDr;
                                RatingBar ratingBar = (RatingBar) ViewBindings.findChildViewById(inflate, R.id.ratingBarDr);
                                if (ratingBar != null) {
                                    i = R.id.startGuidelineDr;
                                    Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(inflate, R.id.startGuidelineDr);
                                    if (guideline2 != null) {
                                        i = R.id.tvDescDr;
                                        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvDescDr);
                                        if (textView != null) {
                                            i = R.id.tvRatingHintDr;
                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvRatingHintDr);
                                            if (textView2 != null) {
                                                i = R.id.tvTitleDr;
                                                TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvTitleDr);
                                                if (textView3 != null) {
                                                    i = R.id.view_bg;
                                                    View findChildViewById = ViewBindings.findChildViewById(inflate, R.id.view_bg);
                                                    if (findChildViewById != null) {
                                                        // The cast assumes the layout's root is a
                                                        // ConstraintLayout.
                                                        ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                                        this.binding = new DialogRatingBinding(constraintLayout, button, group, imageView2, imageView3, ratingBar, textView, textView3, findChildViewById);
                                                        return constraintLayout;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Objects2.checkParameterNotNull(outState, "outState");
        super.onSaveInstanceState(outState);
        // The rating is saved as a float under ratingKey for onViewCreated to read back; saving
        // before onCreateView has set the binding throws.
        String str = this.ratingKey;
        DialogRatingBinding dialogRatingBinding = this.binding;
        if (dialogRatingBinding != null) {
            outState.putFloat(str, dialogRatingBinding.ratingBarDr.getRating());
        } else {
            Objects2.throwUninitializedProperty("mBinding");
            throw null;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Objects2.checkParameterNotNull(view, "view");
        super.onViewCreated(view, bundle);
        // A non-null bundle without the key yields 0 from getFloat, not null, so it restores a
        // rating of 0 rather than defaultRating.
        Float valueOf = bundle != null ? Float.valueOf(bundle.getFloat(this.ratingKey)) : null;
        if (valueOf == null) {
            DialogRatingBinding dialogRatingBinding = this.binding;
            if (dialogRatingBinding == null) {
                Objects2.throwUninitializedProperty("mBinding");
                throw null;
            }
            // The int default is widened to a float star value.
            dialogRatingBinding.ratingBarDr.setRating(this.defaultRating);
            // The rating listener is attached only further down, so setting the rating here does
            // not redraw the UI and this call does it directly.
            updateRatingUi();
        } else {
            DialogRatingBinding dialogRatingBinding2 = this.binding;
            if (dialogRatingBinding2 == null) {
                Objects2.throwUninitializedProperty("mBinding");
                throw null;
            }
            dialogRatingBinding2.ratingBarDr.setRating(valueOf.floatValue());
            // Same direct redraw for the restored value, since no listener is attached yet.
            updateRatingUi();
        }
        DialogRatingBinding dialogRatingBinding3 = this.binding;
        if (dialogRatingBinding3 == null) {
            Objects2.throwUninitializedProperty("mBinding");
            throw null;
        }
        // Attached after the initial rating is set, so only later user changes reach
        // RatingBarListener.
        dialogRatingBinding3.ratingBarDr.setOnRatingBarChangeListener(new RatingBarListener(this));
        DialogRatingBinding dialogRatingBinding4 = this.binding;
        if (dialogRatingBinding4 != null) {
            dialogRatingBinding4.ivClose.setOnClickListener(new ViewClickListener2(this, 17));
        } else {
            Objects2.throwUninitializedProperty("mBinding");
            throw null;
        }
    }
}
