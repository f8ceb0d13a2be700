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

    /** True for a finished request state: 4 (succeeded) or 5 (failed); 1 running, 2 paused and 3 cleared are not. */
    public static boolean isUnsetType(int state) {
        return state == 4 || state == 5;
    }
}
