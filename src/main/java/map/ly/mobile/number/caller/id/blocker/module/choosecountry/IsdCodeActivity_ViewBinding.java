/*
 * Binds IsdCodeActivity's views from an inflated layout. Each id is looked up as a required view,
 * cast to its field type and assigned to the activity, and the close button and search box get
 * click listeners. unbind reverses this once, clearing the four fields and those two listeners.
 */
package map.ly.mobile.number.caller.id.blocker.module.choosecountry;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import map.mobile.number.caller.id.blocker.IsdCodeClickListener;
import map.mobile.number.caller.id.blocker.R;
import map.mobile.number.caller.id.blocker.ViewFinder;
import map.ly.mobile.number.caller.id.blocker.ui.view.SearchBoxView;

public class IsdCodeActivity_ViewBinding implements Unbinder {
    public IsdCodeActivity target;

    public View titleCloseView;

    public View searchBoxView;

    @UiThread
    public IsdCodeActivity_ViewBinding(IsdCodeActivity target, View source) {
        this.target = target;

        View view;
        view = ViewFinder.findRequiredView(source, "field 'mIvTitleClose' and method 'onViewTitle'",
                R.id.iv_title_close);
        target.mIvTitleClose = ViewFinder.findRequiredViewAsType(view, R.id.iv_title_close, "field 'mIvTitleClose'",
                ImageView.class);

        // Kept so unbind can remove the listener later; only the two clickable views are stored.
        titleCloseView = view;
        // One IsdCodeClickListener class serves both clickable views, which are told apart by the
        // index: 0 here and 1 for the search box.
        view.setOnClickListener(new IsdCodeClickListener(target, 0));

        view = ViewFinder.findRequiredView(source, "field 'mSearchBox' and method 'onViewSearch'", R.id.search_box);
        target.mSearchBox = ViewFinder.findRequiredViewAsType(view, R.id.search_box, "field 'mSearchBox'", SearchBoxView.class);

        searchBoxView = view;
        view.setOnClickListener(new IsdCodeClickListener(target, 1));

        // The RecyclerView and the background layout get no click handler, so only their fields
        // are set and the views themselves are not kept.
        target.mRvIsdCode = ViewFinder.findRequiredViewAsType(view = ViewFinder.findRequiredView(source, "field 'mRvIsdCode'", R.id.rv_isd_code), R.id.rv_isd_code, "field 'mRvIsdCode'", RecyclerView.class);

        target.mLayoutDialogBg = ViewFinder.findRequiredViewAsType(view = ViewFinder.findRequiredView(source, "field 'mLayoutDialogBg'", R.id.layoutDialogBg), R.id.layoutDialogBg, "field 'mLayoutDialogBg'", LinearLayout.class);
    }

    @Override

    public final void unbind() {
        IsdCodeActivity target = this.target;

        // A second unbind throws, because the first call nulls target just below.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;


        target.mIvTitleClose = null;
        target.mSearchBox = null;
        target.mRvIsdCode = null;
        target.mLayoutDialogBg = null;

        // Clears the listeners, which were built with the activity, so these views no longer hold
        // them after unbinding.
        titleCloseView.setOnClickListener(null);
        titleCloseView = null;

        searchBoxView.setOnClickListener(null);
        searchBoxView = null;

    }
}
