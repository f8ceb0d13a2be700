package map.mobile.number.caller.id.blocker;

/**
 * Told when a flow it waited on ended, so the screen can move on.
 */
public interface RD {
    void refresh(boolean refresh);
}
