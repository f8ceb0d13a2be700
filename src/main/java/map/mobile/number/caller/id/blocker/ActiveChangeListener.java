package map.mobile.number.caller.id.blocker;

/**
 * Callback for a change of a boolean active state.
 */
public interface ActiveChangeListener {
    void onActiveChanged(boolean z2);
}
