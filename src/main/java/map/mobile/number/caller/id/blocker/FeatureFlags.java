/*
 * Three readiness flags; isReady needs enabled plus primary or secondary ready.
 */
package map.mobile.number.caller.id.blocker;

public final class FeatureFlags {
    public boolean secondaryReady;
    public boolean primaryReady;
    public boolean enabled;

    /**
     * Example: primaryReady true, enabled false gives false; secondaryReady true, enabled true
     * gives true.
     */
    public final boolean isReady() { return (primaryReady || secondaryReady) && enabled; }
}
