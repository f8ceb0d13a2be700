/*
 * Parses a stored token string into token, appVersion and timestamp. A string starting with a
 * brace is read as JSON field by field; any other non-empty string is taken as the bare token with
 * null appVersion and timestamp 0.
 */
package map.mobile.number.caller.id.blocker;

import android.text.TextUtils;

import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public final class TokenInfo {
    public static final int NONE = 0;
    /**
     * Seven days, 604800000 milliseconds.
     */
    public static final long WEEK_MILLIS = TimeUnit.DAYS.toMillis(7L);
    public final String token;
    public final String appVersion;
    public final long timestamp;

    public TokenInfo(String token, String appVersion, long timestamp) {
        this.token = token;
        this.appVersion = appVersion;
        this.timestamp = timestamp;
    }

    public static TokenInfo parse(String serialized) {
        if (TextUtils.isEmpty(serialized)) {
            return null;
        }
        if (!serialized.startsWith("{")) {
            return new TokenInfo(serialized, null, 0L);
        }
        try {
            JSONObject json = new JSONObject(serialized);
            return new TokenInfo(json.getString("token"), json.getString("appVersion"), json.getLong("timestamp"));
        } catch (JSONException e) {
            e.toString();
            return null;
        }
    }
}
