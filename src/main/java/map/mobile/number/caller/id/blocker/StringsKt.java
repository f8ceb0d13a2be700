package map.mobile.number.caller.id.blocker;

/**
 * Kotlin's string helpers (kotlin.text.StringsKt) that the app calls.
 */
public final class StringsKt {
    private StringsKt() {
    }

    /** Whether text holds prefix at startIndex, optionally ignoring case. */
    public static boolean startsWith(String text, int startIndex, String prefix, boolean ignoreCase) {
        return kotlin.text.StringsKt.startsWith(text, prefix, startIndex, ignoreCase);
    }
}
