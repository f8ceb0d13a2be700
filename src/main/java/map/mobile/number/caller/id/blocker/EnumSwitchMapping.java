package map.mobile.number.caller.id.blocker;

public abstract class EnumSwitchMapping {
    // Maps enum ordinals to switch case numbers.
    public static final int[] mapping = new int[EnumIndex.values(2).length];

    static {
        try {
            // Only ordinal 0 gets a case number, 1. All other entries keep the array default of 0.
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
    }
}
