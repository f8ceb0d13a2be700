/*
 * Immutable holder for one coroutine Job reference, fixed at construction.
 */
package map.mobile.number.caller.id.blocker;

public final class DataHolder {
    public final kotlinx.coroutines.Job value;

    public DataHolder(kotlinx.coroutines.Job payload) {
        this.value = payload;
    }
}
