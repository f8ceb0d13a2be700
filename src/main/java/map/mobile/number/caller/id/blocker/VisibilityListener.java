package map.mobile.number.caller.id.blocker;

/** Told by an ActivityVisibilityTracker of kind 2 when the app's visibility changes. */
public interface VisibilityListener {
    void onVisibilityChanged(boolean visible);
}
