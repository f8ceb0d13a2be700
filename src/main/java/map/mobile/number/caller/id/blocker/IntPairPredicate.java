/*
 * Callback that tests a pair of int values and returns a boolean.
 */
package map.mobile.number.caller.id.blocker;

public interface IntPairPredicate {
    boolean accept(int i, int i2);
}
