/*
 * Inflates one home-grid tile and binds its background image, icon and name label. inflate
 * optionally attaches to the parent and then calls bind. bind resolves the three ids through
 * nested checks and throws a NullPointerException naming the first id it cannot find.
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
 * View binding of item_function_entry_main, one tile of the home grid.
 */
public final class ItemFunctionEntryMainBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView bgSecondlyIfem;
    public final ImageView ivFunctionIconIfem;
    public final TextView tvFunctionNameIfem;

    public ItemFunctionEntryMainBinding(ConstraintLayout rootView, ImageView bgSecondlyIfem, ImageView ivFunctionIconIfem,
            TextView tvFunctionNameIfem) {
        this.rootView = rootView;
        this.bgSecondlyIfem = bgSecondlyIfem;
        this.ivFunctionIconIfem = ivFunctionIconIfem;
        this.tvFunctionNameIfem = tvFunctionNameIfem;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemFunctionEntryMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false here and calling addView separately means the method always gets the
        // tile's own root, which bind needs; inflating with true would return the parent instead.
        View root = inflater.inflate(R.layout.item_function_entry_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemFunctionEntryMainBinding bind(View rootView) {
        // id tracks the lookup in progress; if tvFunctionNameIfem is missing after the first two
        // succeed, the fall-through exception reports tvFunctionNameIfem.
        int id = R.id.bgSecondlyIfem;
        ImageView bgSecondlyIfem = ViewBindings.findChildViewById(rootView, id);
        if (bgSecondlyIfem != null) {
            id = R.id.ivFunctionIconIfem;
            ImageView ivFunctionIconIfem = ViewBindings.findChildViewById(rootView, id);
            if (ivFunctionIconIfem != null) {
                id = R.id.tvFunctionNameIfem;
                TextView tvFunctionNameIfem = ViewBindings.findChildViewById(rootView, id);
                if (tvFunctionNameIfem != null) {
                    // The cast assumes a ConstraintLayout root for item_function_entry_main.
                    return new ItemFunctionEntryMainBinding((ConstraintLayout) rootView, bgSecondlyIfem, ivFunctionIconIfem,
                            tvFunctionNameIfem);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
