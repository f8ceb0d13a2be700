package map.mobile.number.caller.id.blocker;

import android.content.Context;
import android.os.Bundle;

/**
 * Logs app events: a named event with one value goes to Firebase and Umeng (AnalyticsHelper); an event the
 * SDK raises itself goes to the Facebook app-events logger with its time.
 */
public final class EventLogger {
    public static final EventLogger instance = new EventLogger();

    private EventLogger() {
    }

    public static void logEvent(String event, String value) {
        AnalyticsHelper.trackKeyValueEvent(event, value);
    }

    /** Logs payload's event at time (ms); params may be null. */
    public static void logEvent(EventLogger logger, Context context, long time, JsonWriter payload, Bundle params, boolean implicit, int mask) {
        Bundle values = params == null ? new Bundle() : new Bundle(params);
        values.putLong("_logTime", time / 1000);
        new com.facebook.appevents.m(context, null).d(values, String.valueOf(payload));
    }
}
