package map.mobile.number.caller.id.blocker;

/** Capacity sums for string builders. */
public final class Lengths {
    private Lengths() {
    }

    /** base + extra + the length of text. */
    public static int sumWithLength(int base, int extra, String text) {
        return base + extra + text.length();
    }
}
