package map.mobile.number.caller.id.blocker;

/**
 * Puts a pooled value back into its empty state before it is reused.
 */
public interface PoolResetter {
    void clearElements(Object value);
}
