/*
 * Lookup table, sized to Mode.values(), that maps a Mode ordinal to a switch case number. Indices
 * 1 to 5 map to themselves, while index 0 and any later index stay 0, which matches no case.
 */
package map.mobile.number.caller.id.blocker;

public abstract class ModeSwitchMap {
    public static final int[] $SwitchMap$map$ly$mobile$number$caller$id$blocker$Mode;

    static {
        int[] ordinals = new int[Mode.values().length];
        try {
            ordinals[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[3] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[4] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[5] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$map$ly$mobile$number$caller$id$blocker$Mode = ordinals;
    }
}
