package map.mobile.number.caller.id.blocker;

import android.content.Context;
import android.os.Bundle;

import java.util.Map;

/**
 * Merged helper; the kind says its role. The shared instance tracks analytics events with parameters
 * (Firebase); kind 3 is the in-app update flow's logger; as a stream key mapper it keys each item by itself.
 */
public final class AnalyticsLogger {
    public static final AnalyticsLogger instance = new AnalyticsLogger(0);
    public final int kind;

    public AnalyticsLogger(int kind) {
        this.kind = kind;
    }

    public static AnalyticsLogger getInstance() {
        return instance;
    }

    /** Logs event with the given parameters (their text values). */
    public final void track(Context context, String event, Map params) {
        Bundle bundle = new Bundle();
        if (params != null) {
            for (Object entry : params.entrySet()) {
                Map.Entry pair = (Map.Entry) entry;
                bundle.putString(String.valueOf(pair.getKey()), String.valueOf(pair.getValue()));
            }
        }
        AnalyticsHelper.logFirebaseEvent(context, event, bundle);
    }
}
