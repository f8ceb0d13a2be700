/*
 * Holds one DefaultValues instance, created when the class is initialized, for shared static
 * access.
 */
package map.mobile.number.caller.id.blocker;

public abstract class DefaultsHolder {
    public static final DefaultValues INSTANCE = new DefaultValues();
}
