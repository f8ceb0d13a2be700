package map.mobile.number.caller.id.blocker;

import java.util.List;

import kotlin.text.StringsKt;

/**
 * Kotlin's string search helpers (contains, indexOf, endsWith, split, drop, isBlank) as the code calls them.
 */
public final class StringRanges {
    private StringRanges() {
    }

    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    /** First index of ch at or after startIndex, or -1; mask is the Kotlin default-arguments mask. */
    public static int indexOf(CharSequence text, char ch, int startIndex, boolean ignoreCase, int mask) {
        return StringsKt.indexOf(text, ch, startIndex, ignoreCase);
    }

    public static boolean endsWith(CharSequence text, char ch) {
        return StringsKt.endsWith(text, ch, false);
    }

    /** Splits around any of delimiters into at most limit parts (0: no limit). */
    public static List split(CharSequence text, int limit, String[] delimiters, int mask) {
        return StringsKt.split(text, delimiters, false, limit);
    }

    /** text without its first n characters. */
    public static String drop(int n, String text) {
        return StringsKt.drop(text, n);
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}
