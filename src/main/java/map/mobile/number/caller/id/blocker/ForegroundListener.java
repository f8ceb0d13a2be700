package map.mobile.number.caller.id.blocker;

/** Told by an ActivityVisibilityTracker of kind 0 when the app moves to or from the foreground. */
public interface ForegroundListener {
    void onForegroundChanged(boolean foreground);
}
