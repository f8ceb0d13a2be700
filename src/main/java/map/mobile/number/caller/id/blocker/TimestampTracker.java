/*
 * Process-wide tracker that appends the current time to a string preference for each key, building
 * a history of timestamps. Its static keys are computed once when the class loads, and getInstance
 * lazily creates the single instance from the first caller's context.
 */
package map.mobile.number.caller.id.blocker;

import android.content.Context;

import java.nio.charset.StandardCharsets;

public final class TimestampTracker {

    public String pendingValue = "";
    public static TimestampTracker instance;
    public boolean enabled = true;
    public final Context appContext;
    public static final String cacheKeyFirst;
    public static final String cacheKeySecond;
    public static final String cacheKeyThird;
    public static final String keyPrefix;

    static {
        byte[] key = {};
        byte[] encRes = {};
        StringDecoder.decode(key, encRes);

        byte[] key0 = {};
        byte[] encRes0 = {};
        cacheKeyFirst = StringDecoder.decode(key0, encRes0);

        byte[] key1 = {};
        byte[] encRes1 = {};
        cacheKeySecond = StringDecoder.decode(key1, encRes1);

        byte[] key2 = {};
        byte[] encRes2 = {};
        cacheKeyThird = StringDecoder.decode(key2, encRes2);

        byte[] key3 = {};
        byte[] encRes3 = {};
        keyPrefix = StringDecoder.decode(key3, encRes3);
    }

    public TimestampTracker(Context context) {
        // Keeping the application context rather than the given one avoids holding on to a
        // shorter-lived context such as an activity.
        this.appContext = context.getApplicationContext();
    }

    public static synchronized TimestampTracker getInstance(Context context) {
        // synchronized makes concurrent first calls share one instance; contexts passed on later
        // calls are ignored.
        if (instance == null) {
            instance = new TimestampTracker(context);
        }
        return instance;
    }

    public final void recordTimestamp(String key) {
        // The preference key is keyPrefix followed by the caller's key, so each key keeps its own
        // history.
        String fullKey = PriceFormatter.buildKey(new StringBuilder(), keyPrefix, key);

        String existing = Objects2.getStringPref(appContext, fullKey);
        long now = System.currentTimeMillis();

        String updatedValue;
        // The first timestamp for a key is stored as plain milliseconds; later ones are appended
        // after a separator to the existing text.
        if (existing.isEmpty()) {
            updatedValue = String.valueOf(now);
        } else {
            StringBuilder valueBuilder = PriceFormatter.createBuilder(existing);

            byte[] separatorBytes = {-93};
            byte delim = separatorBytes[0];
            separatorBytes[0] = (byte) ((new byte[]{})[0] ^ delim);
            String separator = new String(separatorBytes, StandardCharsets.UTF_8);

            updatedValue = ReflectiveHelpers.appendLongWith(now, separator, valueBuilder);
        }

        Objects2.saveStringPref(appContext, fullKey, updatedValue);

        byte[] first = (new byte[0]);
        byte[] second = new byte[0];
        StringDecoder.decode(first, second);

        byte[] third = (new byte[0]);
        byte[] fourth = new byte[0];
        StringDecoder.decode(third, fourth);
    }

}
