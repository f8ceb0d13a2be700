package map.mobile.number.caller.id.blocker;

import android.content.Context;

/**
 * Show-limit state of the native ads, one per app: the preference keys of the shown flag, the
 * day and per-screen counts and the per-screen show log, plus the tag of the last counted container.
 */
public final class AdState {
    public static final String shownKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String dayCountKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String keyPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ratePrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static volatile AdState instance;

    public final Context appContext;
    /** Tag of the container whose impression was counted last. */
    public String lastTag = "";
    /** Whether the show log of the last checked screen reached its limit. */
    public boolean limitReached;

    private AdState(Context appContext) {
        this.appContext = appContext;
    }

    public static AdState getInstance(Context context) {
        if (instance == null) {
            synchronized (AdState.class) {
                if (instance == null) {
                    instance = new AdState(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /** Appends the current time to the show log of the screen. */
    public void saveRecord(String screenName) {
        String key = ratePrefix + screenName;
        String log = Objects2.getStringPref(appContext, key);
        String now = String.valueOf(System.currentTimeMillis());
        if (log == null || log.isEmpty()) {
            log = now;
        } else {
            log = log + StringDecoder.decode(new byte[]{}, new byte[]{}) + now;
        }
        Objects2.saveStringPref(appContext, key, log);
    }
}
