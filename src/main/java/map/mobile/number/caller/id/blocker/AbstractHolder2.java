/*
 * Abstract Scheduler subtype whose only addition is the constant DEFAULT_VALUE, zero.
 */
package map.mobile.number.caller.id.blocker;

public abstract class AbstractHolder2 extends Scheduler {
    public static final int DEFAULT_VALUE = 0;
}
