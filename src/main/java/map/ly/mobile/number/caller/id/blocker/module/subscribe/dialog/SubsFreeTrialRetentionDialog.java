/*
 * A dialog fragment whose view comes from a lazily made DialogFreeTrialRetentionBinding;
 * onCreateView wires the grab and give-up buttons to RetentionDialogClickListener instances and
 * returns the binding's root as the content.
 */
package map.ly.mobile.number.caller.id.blocker.module.subscribe.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import map.ly.mobile.number.caller.id.blocker.databinding.DialogFreeTrialRetentionBinding;
import map.ly.mobile.number.caller.id.blocker.ui.view.base.BaseDialogFragment;
import map.mobile.number.caller.id.blocker.LazyUtils;
import map.mobile.number.caller.id.blocker.LazyValue2;
import map.mobile.number.caller.id.blocker.RetentionDialogClickListener;
import map.mobile.number.caller.id.blocker.ViewBindingFactory;

/** Asks a user leaving the free-trial offer to keep it: "grab the deal" or "give up". */
public final class SubsFreeTrialRetentionDialog extends BaseDialogFragment<Object> {
    /**
     * Nothing is inflated when the fragment is built; the binding is made on the first getValue
     * call.
     */
    public final LazyValue2 binding$delegate = LazyUtils.lazy(new ViewBindingFactory(this, 12));

    public final DialogFreeTrialRetentionBinding getBinding() {
        return (DialogFreeTrialRetentionBinding) binding$delegate.getValue();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The first read of the binding in this class, so the lazy value is made here.
        DialogFreeTrialRetentionBinding binding = getBinding();
        // Both buttons share one listener class, given this dialog and a different integer for
        // each button.
        binding.btnGrab.setOnClickListener(new RetentionDialogClickListener(this, 0));
        binding.btnGiveUp.setOnClickListener(new RetentionDialogClickListener(this, 1));
        return binding.getRoot();
    }
}
