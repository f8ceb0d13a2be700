/*
 * Plain concatenation; a null argument appears as the text "null".
 */
package map.mobile.number.caller.id.blocker;

/** Joins two strings. */
public final class TextJoin {
    private TextJoin() {
    }

    public static String concat(String first, String second) {
        return first + second;
    }
}
