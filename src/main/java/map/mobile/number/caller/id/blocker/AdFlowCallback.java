package map.mobile.number.caller.id.blocker;

/**
 * Told when a flow it waited on ended, so the screen can move on.
 */
public interface AdFlowCallback {
    void refresh(boolean refresh);
}
