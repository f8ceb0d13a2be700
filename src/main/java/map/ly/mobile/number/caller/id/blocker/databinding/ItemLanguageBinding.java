/*
 * Inflates one language-list row and binds its selection indicator and language name. bind checks
 * the indicator before the name and builds the binding only when both exist; otherwise it throws a
 * NullPointerException carrying the missing id's resource name.
 */
package map.ly.mobile.number.caller.id.blocker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import map.mobile.number.caller.id.blocker.R;

/**
 * View binding of item_language, one row of the language page.
 */
public final class ItemLanguageBinding implements ViewBinding {
    /**
     * Named rootLayout, unlike most bindings here; getRoot returns it.
     */
    public final ConstraintLayout rootLayout;
    public final ImageView selectIndicator;
    public final TextView tvLanguageName;

    public ItemLanguageBinding(ConstraintLayout rootLayout, ImageView selectIndicator, TextView tvLanguageName) {
        this.rootLayout = rootLayout;
        this.selectIndicator = selectIndicator;
        this.tvLanguageName = tvLanguageName;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    public static ItemLanguageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Returns the row itself, not the parent, because attach is false; the later addView needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.item_language, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemLanguageBinding bind(View view) {
        // id holds the id being looked up, so when the indicator is found but the name is not, the
        // exception names tvLanguageNameIl.
        int id = R.id.ivSelectIndicatorIl;
        ImageView selectIndicator = ViewBindings.findChildViewById(view, id);
        if (selectIndicator != null) {
            id = R.id.tvLanguageNameIl;
            TextView name = ViewBindings.findChildViewById(view, id);
            if (name != null) {
                return new ItemLanguageBinding((ConstraintLayout) view, selectIndicator, name);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
