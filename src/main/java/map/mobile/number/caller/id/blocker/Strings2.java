/*
 * Plain three-part joins; a null part shows up as "null", since Java's + does so. builderOf
 * returns the builder rather than a string, so the caller can append more.
 */
package map.mobile.number.caller.id.blocker;

/** String joins used by the null checks and date labels. */
public final class Strings2 {
    private Strings2() {
    }

    public static String concat(String a, String b, String c) {
        return a + b + c;
    }

    public static String join(String a, String b, String c) {
        return a + b + c;
    }

    public static StringBuilder builderOf(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            sb.append(part);
        }
        return sb;
    }
}
