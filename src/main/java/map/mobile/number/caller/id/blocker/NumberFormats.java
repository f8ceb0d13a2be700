package map.mobile.number.caller.id.blocker;

import kotlin.text.StringsKt;

/** Number text checks: whether a text is a valid floating-point number (kotlin's toDoubleOrNull). */
public final class NumberFormats {
    private NumberFormats() {
    }

    public static boolean isDouble(String text) {
        return StringsKt.toDoubleOrNull(text) != null;
    }
}
