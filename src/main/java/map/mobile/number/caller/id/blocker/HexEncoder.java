package map.mobile.number.caller.id.blocker;

/** Lower-case hex digits and the shared buffer a SHA-256 digest (32 bytes, 64 hex chars) is written into. */
public final class HexEncoder {
    public static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();
    public static final char[] HEX_BUFFER = new char[64];

    private HexEncoder() {
    }
}
