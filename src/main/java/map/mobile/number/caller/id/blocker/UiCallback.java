/*
 * Listener for refresh, on/off toggle and dismiss events from a UI.
 */
package map.mobile.number.caller.id.blocker;

public interface UiCallback {
    void onRefresh();

    void onToggle(boolean z);

    void onDismiss();
}
