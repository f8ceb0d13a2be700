package map.mobile.number.caller.id.blocker;

/**
 * The JSON string escapes: per character below 93, its escape text and its marker (0 none, 1 a
 * full replacement from ESCAPE_STRINGS, else the char written after a backslash).
 */
public final class JsonEscapeTable {
    public static final String[] ESCAPE_STRINGS = new String[93];
    public static final byte[] ESCAPE_MARKERS = new byte[93];
    public static final String[] escapes = ESCAPE_STRINGS;

    static {
        for (int c = 0; c < 32; c++) {
            ESCAPE_STRINGS[c] = String.format("\\u%04x", c);
            ESCAPE_MARKERS[c] = 1;
        }
        String shortOnes = "\bb\tt\nn\ff\rr\"\"\\\\";
        for (int i = 0; i < shortOnes.length(); i += 2) {
            char c = shortOnes.charAt(i);
            ESCAPE_STRINGS[c] = "\\" + shortOnes.charAt(i + 1);
            ESCAPE_MARKERS[c] = (byte) shortOnes.charAt(i + 1);
        }
    }

    private JsonEscapeTable() {
    }

    /** Appends value in double quotes, escaping what JSON requires. */
    public static void appendQuoted(StringBuilder sb, String value) {
        sb.append('"');
        int last = 0;
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c < ESCAPE_STRINGS.length && ESCAPE_STRINGS[c] != null) {
                sb.append(value, last, i).append(ESCAPE_STRINGS[c]);
                last = i + 1;
            }
        }
        sb.append(value, last, value.length()).append('"');
    }

    /** Appends a key as JSON writes it: quoted and escaped. */
    public static void appendEscaped(StringBuilder sb, String value) {
        appendQuoted(sb, value);
    }
}
