/*
 * Holds one shared Defaults instance, created when this class initializes.
 */
package map.mobile.number.caller.id.blocker;

public abstract class DefaultsHolder2 {

    public static final Defaults INSTANCE = new DefaultInstance();
}
