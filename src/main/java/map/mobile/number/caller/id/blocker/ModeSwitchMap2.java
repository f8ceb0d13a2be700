/*
 * Maps PlanType ordinals to switch case numbers: TRIAL maps to 1 and every other ordinal stays 0.
 */
package map.mobile.number.caller.id.blocker;

public abstract class ModeSwitchMap2 {
    public static final int[] $SwitchMap$map$ly$mobile$number$caller$id$blocker$PlanType;

    static {
        int[] map = new int[PlanType.values().length];
        // The catch lets the class still load if the TRIAL constant is missing.
        try {
            map[PlanType.TRIAL.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$map$ly$mobile$number$caller$id$blocker$PlanType = map;
    }
}
