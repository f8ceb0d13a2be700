/*
 * Wraps an item click listener. The delegate, if set, handles the click first. Then, if both
 * weakly held views are still alive, AdUtil.track reports them with handler. viewRef and
 * adapterRef must be set before the first click.
 */
package map.mobile.number.caller.id.blocker;

import android.view.View;
import android.widget.AdapterView;

import java.lang.ref.WeakReference;

public final class ItemClickWrapper implements AdapterView.OnItemClickListener {
    public AdapterView.OnItemClickListener delegate;
    public WeakReference<View> viewRef;
    public WeakReference<AdapterView<?>> adapterRef;
    public boolean enabled;
    public CodelessEventMapping handler;

    @Override
    public final void onItemClick(final AdapterView<?> adapterView, final View view, final int n, final long n2) {
        Objects2.checkParameterNotNull(view, "view");
        final AdapterView.OnItemClickListener delegate = this.delegate;
        if (delegate != null) {
            delegate.onItemClick(adapterView, view, n, n2);
        }
        // These are the stored views, not the clicked ones. If either has been collected, tracking
        // is skipped.
        final View view2 = this.viewRef.get();
        final AdapterView<?> adapterView2 = this.adapterRef.get();
        if (view2 == null || adapterView2 == null) {
            return;
        }
        AdUtil.track(this.handler, view2, adapterView2);
    }
}
