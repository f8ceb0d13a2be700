/*
 * Appends to the caller's builder and returns its whole text, so anything already in the builder
 * comes first, and the builder keeps the new text.
 */
package map.mobile.number.caller.id.blocker;

/** Appends to a builder and returns its text. */
public final class StringHelper {
    private StringHelper() {
    }

    public static String concat(StringBuilder sb, String first, String second) {
        return sb.append(first).append(second).toString();
    }

    public static String appendAndBuild(StringBuilder sb, String text, char end) {
        return sb.append(text).append(end).toString();
    }
}
