/*
 * Handles clicks on the subscription retention screen with one listener class, chosen by `kind`.
 * Kind 0 subscribes to the screen's current item through its view model, marked as coming from the
 * discount dialog. Any other kind behaves like Back.
 */
package map.mobile.number.caller.id.blocker;

import android.view.View;

import map.ly.mobile.number.caller.id.blocker.module.subscribe.SubsRetentionActivity;
import map.ly.mobile.number.caller.id.blocker.module.subscribe.entity.SubsItem;
import map.ly.mobile.number.caller.id.blocker.module.subscribe.vm.SubsVM;

public final class SubsRetentionClickListener implements View.OnClickListener {
    public final SubsRetentionActivity activity;

    /**
     * 0 selects subscribe; every other value selects back navigation.
     */
    public final int kind;

    public SubsRetentionClickListener(SubsRetentionActivity subsRetentionActivity, int kind) {
        this.kind = kind;
        this.activity = subsRetentionActivity;
    }

    @Override
    public final void onClick(View view) {
        SubsRetentionActivity activity = this.activity;
        switch (kind) {
            case 0:
                // The view model is fetched through the activity's delegate on every click rather
                // than being cached here.
                SubsVM subsVM = (SubsVM) activity.viewModel$delegate.getValue();
                SubsItem subsItem = activity.subsItem;
                // subsItem must be set before the click. If it is not, throwUninitializedProperty
                // receives the field name and throws.
                if (subsItem != null) {
                    subsVM.subscribe(activity, subsItem, true, "EXTRA_FROM_DISCOUNT_DIALOG");
                    return;
                } else {
                    Objects2.throwUninitializedProperty("mSubsItem");
                    // Never reached, because the helper has already thrown. It only tells the
                    // compiler that this branch ends.
                    throw null;
                }
            default:
                activity.onBackPressed();
                return;
        }
    }
}
