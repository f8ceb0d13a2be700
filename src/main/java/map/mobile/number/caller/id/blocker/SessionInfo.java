package map.mobile.number.caller.id.blocker;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.UUID;

/** The current app-events session: its start, its last event, how many returns it counted, its id; kept in prefs. */
public final class SessionInfo {
    public final Long sessionStartTime;
    public Long lastEventTime;
    public int eventCount;
    public final UUID sessionId;

    public SessionInfo(Long sessionStartTime, Long lastEventTime) {
        this.sessionStartTime = sessionStartTime;
        this.lastEventTime = lastEventTime;
        this.sessionId = UUID.randomUUID();
    }

    /** Session length so far in ms (0 before the first event). */
    public final long getSessionLength() {
        return sessionStartTime == null || lastEventTime == null ? 0L : lastEventTime - sessionStartTime;
    }

    /** Writes the session to the default prefs so a later start can close it. */
    public final void save() {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(com.facebook.A.a()).edit();
        editor.putLong("com.facebook.appevents.SessionInfo.sessionStartTime", sessionStartTime == null ? 0L : sessionStartTime);
        editor.putLong("com.facebook.appevents.SessionInfo.sessionEndTime", lastEventTime == null ? 0L : lastEventTime);
        editor.putInt("com.facebook.appevents.SessionInfo.interruptionCount", eventCount);
        editor.putString("com.facebook.appevents.SessionInfo.sessionId", sessionId.toString());
        editor.apply();
    }

    /** Logs the start of an app session (Facebook's activate-app event), with the app that opened this one. */
    public static void logSessionStart(android.content.Context context, String activityName, String sourceAppId) {
        android.os.Bundle params = new android.os.Bundle();
        params.putString("fb_mobile_launch_source", sourceAppId == null ? "Unclassified" : sourceAppId);
        new com.facebook.appevents.m(context, null).d(params, "fb_mobile_activate_app");
    }

    /** Logs the end of an app session (Facebook's deactivate-app event) with its length in seconds. */
    public static void logSessionEnd(String activityName, SessionInfo sessionInfo, String sourceAppId) {
        if (sessionInfo == null) {
            return;
        }
        android.os.Bundle params = new android.os.Bundle();
        params.putInt("fb_mobile_app_interruptions", sessionInfo.eventCount);
        params.putString("fb_mobile_launch_source", sourceAppId == null ? "Unclassified" : sourceAppId);
        params.putLong("_valueToSum", sessionInfo.getSessionLength() / 1000);
        new com.facebook.appevents.m(com.facebook.A.a(), null).d(params, "fb_mobile_deactivate_app");
    }
}
