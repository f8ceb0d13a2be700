package map.mobile.number.caller.id.blocker;

import android.view.View;

/**
 * Keeps the view only through a WeakObjectRef, next to its callback and the view class's canonical
 * name taken at construction.
 */
public final class ViewEntry {
    public final ViewCallback callback;
    public final WeakObjectRef viewRef;
    public final String viewClassName;

    public ViewEntry(View view, ViewCallback callback) {
        this.viewRef = new WeakObjectRef(view);
        this.viewClassName = view.getClass().getCanonicalName();
        this.callback = callback;
    }
}
