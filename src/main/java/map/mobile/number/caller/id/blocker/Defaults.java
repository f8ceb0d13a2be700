/*
 * Holds one shared DefaultInstance, created when the class is initialised.
 */
package map.mobile.number.caller.id.blocker;

public abstract class Defaults
{
    public static final DefaultInstance instance = new DefaultInstance();
}
