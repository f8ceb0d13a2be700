/*
 * Holds one shared instance and a static enabled flag that starts false.
 */
package map.mobile.number.caller.id.blocker;

public final class SingletonState {
    public static final SingletonState INSTANCE = new SingletonState();
    public static boolean enabled;
}
