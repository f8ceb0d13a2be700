package map.mobile.number.caller.id.blocker;

/**
 * Sizes a StringBuilder for text pieces before they are appended.
 */
public final class StringSizes {
    private StringSizes() {
    }

    /** The room for text plus a piece of the given length plus extra characters. */
    public static int capacityFor(int extra, int length, String text) {
        return String.valueOf(text).length() + length + extra;
    }
}
