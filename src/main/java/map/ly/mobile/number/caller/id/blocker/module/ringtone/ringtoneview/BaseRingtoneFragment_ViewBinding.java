/*
 * Looks up the fragment's list and progress views in the inflated layout, stores them in its
 * fields, and clears them again on unbind.
 */
package map.ly.mobile.number.caller.id.blocker.module.ringtone.ringtoneview;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import map.mobile.number.caller.id.blocker.R;
import map.mobile.number.caller.id.blocker.ViewFinder;

public class BaseRingtoneFragment_ViewBinding implements Unbinder {
    public BaseRingtoneFragment target;

    @UiThread
    public BaseRingtoneFragment_ViewBinding(BaseRingtoneFragment target, View source) {
        this.target = target;
        // Both views are required, so the lookup fails if the layout lacks either id.
        target.mRvRingtone = ViewFinder.findRequiredViewAsType(source, R.id.rv_ringtone, "field 'mRvRingtone'", RecyclerView.class);
        target.mProgress = ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'mProgress'", R.id.progress), R.id.progress, "field 'mProgress'", ProgressBar.class);
    }

    @Override
    public final void unbind() {
        BaseRingtoneFragment target = this.target;
        if (target != null) {
            this.target = null;
            target.mRvRingtone = null;
            target.mProgress = null;
            return;
        }
        // A second unbind throws, because the first one set target to null.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
