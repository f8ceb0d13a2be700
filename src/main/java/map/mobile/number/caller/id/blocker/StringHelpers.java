package map.mobile.number.caller.id.blocker;

/** Ends a toString builder with a last value and its closing text. */
public final class StringHelpers {
    private StringHelpers() {
    }

    public static String appendAndClose(long value, String end, StringBuilder sb) {
        return sb.append(value).append(end).toString();
    }
}
