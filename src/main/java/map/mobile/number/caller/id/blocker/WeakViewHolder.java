/*
 * Ad load request base that keeps its container and ad view only through weak references, so
 * holding a request does not keep those views alive. The getters return null once a reference is
 * unset or its view has been collected.
 */
package map.mobile.number.caller.id.blocker;

import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public abstract class WeakViewHolder extends AdLoadRequest {
    public WeakReference containerRef = null;
    public WeakReference viewRef = null;
    /** Set once the manager showed the request's ad in its container. */
    public boolean shown;
    public boolean visible;

    /**
     * Clears the tag on the container and the view if they still exist, then drops both
     * references. A second call finds null references and does nothing.
     */
    public final void clearTags() {
        Reference reference = this.containerRef;
        if (reference != null) {
            ViewGroup container = (ViewGroup) reference.get();
            if (container != null) {
                container.setTag(null);
            }
            this.containerRef = null;
        }
        Reference reference2 = this.viewRef;
        if (reference2 != null) {
            View view = (View) reference2.get();
            if (view != null) {
                view.setTag(null);
            }
            this.viewRef = null;
        }
    }

    /**
     * Returns null both when no view was set and when the weakly held view has been collected.
     */
    public final View getViewRef() {
        Reference reference = this.viewRef;
        if (reference == null) {
            return null;
        }
        return (View) reference.get();
    }

    public final ViewGroup getContainerRef() {
        Reference reference = this.containerRef;
        if (reference == null) {
            return null;
        }
        return (ViewGroup) reference.get();
    }
}
