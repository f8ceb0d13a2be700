/*
 * Holds a single immutable int set once in the constructor.
 */
package map.mobile.number.caller.id.blocker;

public final class IntValue {
    public final int value;

    public IntValue(int i) {
        this.value = i;
    }
}
