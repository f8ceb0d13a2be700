package map.mobile.number.caller.id.blocker;

/** Shared character tables. */
public final class CharUtil {
    /** The lowercase hexadecimal digits. */
    public static final char[] CHARS = "0123456789abcdef".toCharArray();

    private CharUtil() {
    }
}
