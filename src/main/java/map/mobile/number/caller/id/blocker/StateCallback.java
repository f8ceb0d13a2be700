/*
 * Callback interface with two no-argument hooks, one for a refresh and one for a reset.
 */
package map.mobile.number.caller.id.blocker;

public interface StateCallback {
    void onRefresh();

    void onReset();
}
