/*
 * Inflates the language page and finds its views, failing at once if any required one is missing.
 * inflate feeds the new layout straight into bind, which looks up each view by id among the root's
 * children and stops at the first gap. The included system-language row gets its own
 * ItemLanguageBinding, built from the view found under its include id. The constructor just stores
 * the results, and getRoot returns rootLayout.
 */
package map.ly.mobile.number.caller.id.blocker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import map.mobile.number.caller.id.blocker.R;

/**
 * View binding of activity_lang_select, the language page (start-flow header or toolbar, the
 * system-language row, the list and the confirm button).
 */
public final class ActivityLangSelectBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final ImageView backButton;
    public final Button confirmButton;
    public final RecyclerView languageList;
    public final View splashHeader;
    public final View splashTitleBar;
    public final ItemLanguageBinding systemLanguageItem;
    public final LinearLayout toolbar;

    public ActivityLangSelectBinding(ConstraintLayout rootLayout, ImageView backButton, Button confirmButton, RecyclerView languageList,
            View splashHeader, View splashTitleBar, ItemLanguageBinding systemLanguageItem, LinearLayout toolbar) {
        this.rootLayout = rootLayout;
        this.backButton = backButton;
        this.confirmButton = confirmButton;
        this.languageList = languageList;
        this.splashHeader = splashHeader;
        this.splashTitleBar = splashTitleBar;
        this.systemLanguageItem = systemLanguageItem;
        this.toolbar = toolbar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Passes no parent, so the root's own layout parameters are not resolved against a container
     * and the view is not attached; the caller must add getRoot() to a window or view itself.
     */
    public static ActivityLangSelectBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_lang_select, null, false));
    }

    /**
     * Checks the views one after another and builds the binding only when all seven are present;
     * the root itself must be a ConstraintLayout or the cast below throws ClassCastException.
     */
    public static ActivityLangSelectBinding bind(View view) {
        // id always holds the id being looked up, so when a check fails the message after the
        // nested checks names exactly that missing view.
        int id = R.id.ivBackLs;
        ImageView back = ViewBindings.findChildViewById(view, id);
        if (back != null) {
            id = R.id.btnConfirmLs;
            Button confirm = ViewBindings.findChildViewById(view, id);
            if (confirm != null) {
                id = R.id.rvLanguageLs;
                RecyclerView list = ViewBindings.findChildViewById(view, id);
                if (list != null) {
                    id = R.id.splashHeaderLs;
                    View header = ViewBindings.findChildViewById(view, id);
                    if (header != null) {
                        id = R.id.splashTitleBarLs;
                        View titleBar = ViewBindings.findChildViewById(view, id);
                        if (titleBar != null) {
                            id = R.id.systemLanguageLs;
                            View system = ViewBindings.findChildViewById(view, id);
                            if (system != null) {
                                // The include's root is bound by the row's own binding, so that
                                // binding's inner views must also be present or its bind fails
                                // before the toolbar is checked.
                                ItemLanguageBinding systemItem = ItemLanguageBinding.bind(system);
                                id = R.id.toolbarLs;
                                LinearLayout toolbar = ViewBindings.findChildViewById(view, id);
                                if (toolbar != null) {
                                    return new ActivityLangSelectBinding((ConstraintLayout) view, back, confirm, list, header,
                                            titleBar, systemItem, toolbar);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; the resource name of the last id tried is
        // appended to the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
