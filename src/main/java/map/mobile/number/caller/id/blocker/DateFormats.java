package map.mobile.number.caller.id.blocker;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.Locale;

/** Date formats the subscription flow compares calendar days with. */
public final class DateFormats {
    /** A calendar day, such as 2024-05-01. */
    public static final Format DAY = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

    private DateFormats() {
    }
}
