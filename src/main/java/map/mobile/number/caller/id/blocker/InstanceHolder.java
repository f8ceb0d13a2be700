package map.mobile.number.caller.id.blocker;

public abstract class InstanceHolder {
    /**
     * A single registry created at class load and shared across the process.
     */
    public static final SharedRegistry instance = new SharedRegistry();
}
