/*
 * Two distinct shared instances that code can compare by identity.
 */
package map.mobile.number.caller.id.blocker;

public final class SentinelValue extends SentinelBase {
    public static final SentinelValue primary = new SentinelValue();
    public static final SentinelValue secondary = new SentinelValue();
}
