/*
 * Holds the feedback form's views as public final fields: the back icon, the option selector text,
 * the list of options, the description input and the submit button. The constructor only stores
 * them, so getRoot returns whatever root was passed in.
 */
package map.ly.mobile.number.caller.id.blocker.databinding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of activity_feedback, the feedback form; ViewBindingFactory (kind 6) inflates and
 * binds it.
 */
public final class ActivityFeedbackBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView ivBack;
    public final TextView tvOptionSelector;
    public final Button btnSubmit;
    public final EditText etDescription;
    public final RecyclerView rvOptions;

    /**
     * No lookup or null check happens here; each argument must already be the matching view of the
     * inflated layout, in this order.
     */
    public ActivityFeedbackBinding(ConstraintLayout rootView, ImageView ivBack, TextView tvOptionSelector, Button btnSubmit,
            EditText etDescription, RecyclerView rvOptions) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.tvOptionSelector = tvOptionSelector;
        this.btnSubmit = btnSubmit;
        this.etDescription = etDescription;
        this.rvOptions = rvOptions;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
