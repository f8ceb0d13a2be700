/*
 * Inflates the add-blocked-number chooser layout and binds its contacts button, manual-entry
 * button, divider and content container. inflate builds the view tree, optionally adds it to the
 * given parent, then delegates to bind. bind resolves the four ids in a fixed order and builds the
 * binding only when all of them are found.
 */
package map.ly.mobile.number.caller.id.blocker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import map.mobile.number.caller.id.blocker.R;

/** View binding of dialog_call_blocker_add_full_xml: the two ways to add a blocked number. */
public final class DialogCallBlockerAddFullXmlBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView btnAddFromContacts;
    public final TextView btnAddManually;
    public final View viewSplitor;
    public final ConstraintLayout wayAddBlockerContent;

    public DialogCallBlockerAddFullXmlBinding(ConstraintLayout rootView, TextView btnAddFromContacts, TextView btnAddManually,
                                              View viewSplitor, ConstraintLayout wayAddBlockerContent) {
        this.rootView = rootView;
        this.btnAddFromContacts = btnAddFromContacts;
        this.btnAddManually = btnAddManually;
        this.viewSplitor = viewSplitor;
        this.wayAddBlockerContent = wayAddBlockerContent;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DialogCallBlockerAddFullXmlBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and adding afterwards lets the root take layout params from
        // parent while the method still returns the inflated root itself, not the parent. Passing
        // attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.dialog_call_blocker_add_full_xml, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogCallBlockerAddFullXmlBinding bind(View rootView) {
        // id is overwritten before each lookup, so when the nesting falls through it still holds
        // the id that failed. For example, if view_splitor is missing, the message names
        // view_splitor, not the buttons found before it.
        int id = R.id.btn_add_from_contacts;
        TextView btnAddFromContacts = ViewBindings.findChildViewById(rootView, id);
        if (btnAddFromContacts != null) {
            id = R.id.btn_add_manually;
            TextView btnAddManually = ViewBindings.findChildViewById(rootView, id);
            if (btnAddManually != null) {
                id = R.id.view_splitor;
                View viewSplitor = ViewBindings.findChildViewById(rootView, id);
                if (viewSplitor != null) {
                    id = R.id.way_add_blocker_content;
                    ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
                    if (content != null) {
                        return new DialogCallBlockerAddFullXmlBinding((ConstraintLayout) rootView, btnAddFromContacts, btnAddManually, viewSplitor, content);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
