package map.mobile.number.caller.id.blocker;

/** Small string joins, and the request-state test of the request coordinators. */
public final class TextHelper {
    private TextHelper() {
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static String concatStrings(String first, String second) {
        return first + second;
    }

    /** prefix followed by value. */
    public static String concatWithInt(int value, String prefix) {
        return prefix + value;
    }

    public static String appendAndBuild(long value, String end, StringBuilder sb) {
        return sb.append(value).append(end).toString();
    }

    public static String concat(String... parts) {
        return String.join("", parts);
    }

    /** The count followed by its limit, e.g. 5 and "/30" give "5/30". */
    public static String formatLimit(int count, String limit) {
        return count + limit;
    }

    public static String format(StringBuilder sb, String end, int value) {
        return sb.append(value).append(end).toString();
    }

    public static String buildFileName(StringBuilder sb, String first, String second) {
        return sb.append(first).append(second).toString();
    }

    /** (end - start) * fraction + base: a linear step from start towards end when base is start. */
    public static float blend(float end, float start, float fraction, float base) {
        return (end - start) * fraction + base;
    }

    public static float interpolate(float end, float start, float fraction, float base) {
        return blend(end, start, fraction, base);
    }

    /** True for a finished request state: 4 (succeeded) or 5 (failed); 1 running, 2 paused and 3 cleared are not. */
    public static boolean isUnsetType(int state) {
        return state == 4 || state == 5;
    }
}
