package map.mobile.number.caller.id.blocker;

/** Enum values kept as ints 1..n: the stored index of a value, and the values in order. */
public final class EnumIndex {
    private EnumIndex() {
    }

    public static int ordinal(int value) {
        return value - 1;
    }

    public static int[] values(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }
}
