package map.mobile.number.caller.id.blocker;

public final class PoolHolder {
    /**
     * Single shared pool, created when the class loads, with 10 passed to its constructor.
     */
    public static final InstancePool POOL = new InstancePool(10);
}
