/*
 * Dialog offering two ways to add a blocked number, manually or from contacts, placed next to the
 * control that opened it. onCreateView inflates the layout and checks each required child in turn.
 * If a child is missing, it throws with that child's resource name. When layoutParams was assigned
 * before creation, it repositions the option box with a ConstraintSet. onStart makes the window a
 * dimmed full-screen overlay, and onViewCreated wires the two options.
 */
package map.ly.mobile.number.caller.id.blocker.module.callblocker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBindings;

import map.mobile.number.caller.id.blocker.AdManager;
import map.mobile.number.caller.id.blocker.BlockerAddOptionClickListener;
import map.mobile.number.caller.id.blocker.R;
import map.mobile.number.caller.id.blocker.SplitterLayoutParams;
import map.ly.mobile.number.caller.id.blocker.databinding.DialogCallBlockerAddFullXmlBinding;

public class RequestBlockerAddDialog extends DialogFragment {

    public AdManager addHandler;

    /**
     * Must be set before onCreateView runs to affect placement; if it stays null, the XML layout
     * position is used.
     */
    public SplitterLayoutParams layoutParams;

    public DialogCallBlockerAddFullXmlBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_call_blocker_add_full_xml, container, false);
        // id always holds the view about to be checked, so the failure message names the first
        // child that is missing.
        int id = R.id.btn_add_from_contacts;
        TextView btnAddFromContacts = (TextView) ViewBindings.findChildViewById(view, R.id.btn_add_from_contacts);
        if (btnAddFromContacts != null) {
            id = R.id.btn_add_manually;
            TextView btnAddManually = (TextView) ViewBindings.findChildViewById(view, R.id.btn_add_manually);
            if (btnAddManually != null) {
                id = R.id.view_splitor;
                View viewSplitor = ViewBindings.findChildViewById(view, R.id.view_splitor);
                if (viewSplitor != null) {
                    id = R.id.way_add_blocker_content;
                    ConstraintLayout wayAddBlockerContent = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.way_add_blocker_content);
                    if (wayAddBlockerContent != null) {
                        binding = new DialogCallBlockerAddFullXmlBinding((ConstraintLayout) view, btnAddFromContacts, btnAddManually, viewSplitor, wayAddBlockerContent);
                        if (layoutParams != null) {
                            ConstraintSet constraintSet = new ConstraintSet();
                            constraintSet.clone(binding.rootView);
                            // Horizontal bias 0.5 centres the box, while 1.0 pushes it to the end
                            // edge, where the end margin keeps it off the edge.
                            constraintSet.setHorizontalBias(binding.wayAddBlockerContent.getId(), layoutParams.horizontalBias);
                            constraintSet.setVerticalBias(binding.wayAddBlockerContent.getId(), 1.0f);
                            // Vertical bias 1 pins the box to the bottom, and the caller's bottom
                            // margin lifts it to just above the tapped control.
                            constraintSet.setMargin(binding.wayAddBlockerContent.getId(), ConstraintSet.START, 0);
                            constraintSet.setMargin(binding.wayAddBlockerContent.getId(), ConstraintSet.END, layoutParams.marginEnd);
                            constraintSet.setMargin(binding.wayAddBlockerContent.getId(), ConstraintSet.TOP, 0);
                            constraintSet.setMargin(binding.wayAddBlockerContent.getId(), ConstraintSet.BOTTOM, layoutParams.marginBottom);
                            constraintSet.applyTo(binding.rootView);
                        }
                        return binding.rootView;
                    }
                }
            }
        }
        // Reached only when a required child is missing.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onStart() {
        super.onStart();
        // requireDialog throws if the fragment has no dialog.
        Window window = requireDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
            // The transparent window covers the screen while 0.4 dims what is behind it.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            window.setDimAmount(0.4f);
        }
    }


    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The two options share one listener class, told apart by index: 0 for manual entry and 1
        // for contacts.
        binding.btnAddManually.setOnClickListener(new BlockerAddOptionClickListener(this, 0));
        binding.btnAddFromContacts.setOnClickListener(new BlockerAddOptionClickListener(this, 1));
    }
}
