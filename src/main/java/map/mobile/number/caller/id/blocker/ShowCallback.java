/*
 * On each global layout it is registered for, finds the Activity behind the banner container and
 * lets the manager picked by kind update the container's visibility under key. The container is
 * held weakly, so a view that is gone ends the work quietly.
 */
package map.mobile.number.caller.id.blocker;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;

/**
 * Watches the layout of the activity that shows a banner slot and hides the slot while an open
 * drawer covers it (kind 0 AdViewManager, 1 BaseViewManager).
 */
public final class ShowCallback implements ViewTreeObserver.OnGlobalLayoutListener {
    public final BaseAdController manager;
    public final String key;
    /**
     * A weak reference does not keep the container, and through it the activity, from being
     * collected.
     */
    public final WeakReference<ViewGroup> containerRef;
    public final int kind;

    public ShowCallback(BaseAdController manager, String key, ViewGroup container, int kind) {
        this.manager = manager;
        this.key = key;
        this.containerRef = new WeakReference<>(container);
        this.kind = kind;
    }

    @Override
    public void onGlobalLayout() {
        ViewGroup container = containerRef.get();
        Context context = container == null ? null : container.getContext();
        // Views often carry a wrapped context, so wrappers are peeled until an Activity appears or
        // the chain ends.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        // A collected container gives a null context and lands here too.
        if (!(context instanceof Activity)) {
            return;
        }
        Activity activity = (Activity) context;
        // Any kind other than 0 is treated as a BaseViewManager.
        if (kind == 0) {
            ((AdViewManager) manager).updateVisibilityForDrawer(activity, container, key);
        } else {
            ((BaseViewManager) manager).updateViewVisibility(activity, container, key);
        }
    }
}
