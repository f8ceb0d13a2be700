/*
 * Copies the enabled flag from an ActivityHook at construction; output is always null.
 */
package map.mobile.number.caller.id.blocker;

public final class ConfigSnapshot {
    public final boolean enabled;
    public final ModelFlags output;

    public ConfigSnapshot(ActivityHook activityHook) {
        this.enabled = activityHook.enabled;
        this.output = null;
    }
}
