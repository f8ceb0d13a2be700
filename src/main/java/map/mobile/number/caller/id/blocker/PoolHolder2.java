/*
 * Holds a single shared IndexedCallback, created once with argument 12.
 */
package map.mobile.number.caller.id.blocker;

public final class PoolHolder2 {
    public static final IndexedCallback CALLBACK = new IndexedCallback(12);
}
