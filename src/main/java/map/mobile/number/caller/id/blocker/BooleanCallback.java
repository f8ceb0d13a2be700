package map.mobile.number.caller.id.blocker;

/**
 * Callback that receives a single boolean value through onValue.
 */
public interface BooleanCallback {
    void onValue(boolean z);
}
