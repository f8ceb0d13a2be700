/*
 * Wires a SearchBoxView's four view fields to views looked up by id in a root view, and routes
 * clicks on the close icon to a BackClickListener built from the target and the code 3. All
 * lookups and the one click listener are set in the constructor. unbind reverses that work: it
 * nulls the target's fields and removes the listener. The held target reference also serves as the
 * flag that the binding is still live.
 */
package map.ly.mobile.number.caller.id.blocker.ui.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import map.mobile.number.caller.id.blocker.BackClickListener;
import map.mobile.number.caller.id.blocker.R;
import map.mobile.number.caller.id.blocker.ViewFinder;

/**
 * Binds SearchBoxView's fields to views in the given root. unbind() releases them and may be called
 * only once.
 */
public class SearchBoxView_ViewBinding implements Unbinder {
    public SearchBoxView target;
    public View closeView;

    @UiThread
    public SearchBoxView_ViewBinding(SearchBoxView target, View view) {
        this.target = target;
        target.mIvSearch = ViewFinder.findViewAsType(view, R.id.iv_search, "field 'mIvSearch'", ImageView.class);
        target.mEtSearch = ViewFinder.castView(ViewFinder.findView(view, "field 'mEtSearch'", R.id.myet_search), R.id.myet_search, "field 'mEtSearch'", EditText.class);
        // The close view is kept in closeView so that unbind() can detach its click listener after the
        // fields are nulled.
        View zoomInTextView = ViewFinder.findView(view, "field 'mIvClose' and method 'onViewClicked'", R.id.iv_close);
        target.mIvClose = ViewFinder.castView(zoomInTextView, R.id.iv_close, "field 'mIvClose'", ImageView.class);
        this.closeView = zoomInTextView;
        // The listener keeps a reference to the target, so the target stays reachable from the
        // close view until unbind clears this listener.
        zoomInTextView.setOnClickListener(new BackClickListener(target, 3));
        target.mLlSearchBox = ViewFinder.castView(ViewFinder.findView(view, "field 'mLlSearchBox'", R.id.ll_search_box), R.id.ll_search_box, "field 'mLlSearchBox'", LinearLayout.class);
    }

    @Override
    public final void unbind() {
        SearchBoxView target = this.target;
        // A null target means unbind already ran; a second call fails here before touching
        // anything.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mIvSearch = null;
            target.mEtSearch = null;
            target.mIvClose = null;
            target.mLlSearchBox = null;
            // closeView is kept separately because the target's mIvClose has just been nulled.
            this.closeView.setOnClickListener(null);
            this.closeView = null;
        }
    }
}
