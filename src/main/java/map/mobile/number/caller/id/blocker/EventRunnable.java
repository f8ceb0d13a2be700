/*
 * A Runnable that carries one of two jobs, picked by the constructor that built it. The String
 * form tracks activity sessions in ActivityLifecycleTracker2's static sessionInfo, starting,
 * ending or counting sessions by the gap since the last event. The JsonWriter form logs its
 * payload through EventLogger under CrashGuard. Both jobs use the context and timestamp captured
 * at construction.
 */
package map.mobile.number.caller.id.blocker;

import android.content.Context;

public final class EventRunnable implements Runnable {

    /**
     * Set to 1 by the JsonWriter constructor and 0 by the String constructor. run treats any
     * non-zero value as the logging job.
     */
    public final int kind;

    public final Context context;
    public final long timestamp;
    public final Object payload;

    public EventRunnable(Context context, long timestamp, JsonWriter payload) {
        kind = 1;
        this.context = context;
        this.timestamp = timestamp;
        this.payload = payload;
    }

    public EventRunnable(Context context, String payload, long timestamp) {
        kind = 0;
        this.timestamp = timestamp;
        this.payload = payload;
        this.context = context;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                long eventTime = timestamp;
                String activityName = (String) payload;
                Context appContext = context;

                Long sessionLastEventTime = null;
                SessionInfo currentSessionInfo = ActivityLifecycleTracker2.sessionInfo;
                if (currentSessionInfo != null) {
                    sessionLastEventTime = currentSessionInfo.lastEventTime;
                }
                // No session yet: open one at this event and log its start with the current source
                // app id.
                if (ActivityLifecycleTracker2.sessionInfo == null) {
                    ActivityLifecycleTracker2.sessionInfo = new SessionInfo(eventTime, null);
                    String sourceAppId = ActivityLifecycleTracker2.sourceAppId;

                    Objects2.checkExpressionNotNull(appContext, "appContext");
                    SessionInfo.logSessionStart(appContext, activityName, sourceAppId);
                } else {
                    // A session with no recorded last event time is neither ended nor counted
                    // here; it is only stamped below.
                    if (sessionLastEventTime != null) {
                        long elapsed = eventTime - sessionLastEventTime;
                        String logTag = ActivityLifecycleTracker2.logTag;
                        com.facebook.internal.q settings = com.facebook.internal.t.b(com.facebook.A.b());
                        // Threshold i is 60 unless the looked-up object supplies its field b, and
                        // elapsed is compared with i * 1000. With 60: last 10,000 and event 75,000
                        // give 65,000 > 60,000, so the old session is ended and a new one started.
                        // An event at 30,000 gives 20,000, which only bumps eventCount. A gap of
                        // 1,000 or less changes nothing but the stamp.
                        int i = 60;
                        if (settings != null) {
                            i = settings.b;
                        }
                        if (elapsed > i * 1000) {
                            SessionInfo sessionInfo = ActivityLifecycleTracker2.sessionInfo;
                            String endSourceAppId = ActivityLifecycleTracker2.sourceAppId;
                            // The end is logged with the old session object before it is replaced.
                            SessionInfo.logSessionEnd(activityName, sessionInfo, endSourceAppId);

                            String sourceApplication = ActivityLifecycleTracker2.sourceAppId;

                            Objects2.checkExpressionNotNull(appContext, "appContext");
                            SessionInfo.logSessionStart(appContext, activityName, sourceApplication);
                            ActivityLifecycleTracker2.sessionInfo = new SessionInfo(eventTime, null);
                        } else if (elapsed > 1000) {
                            SessionInfo sessionInfo2 = ActivityLifecycleTracker2.sessionInfo;
                            if (sessionInfo2 != null) {
                                sessionInfo2.eventCount++;
                            }
                        }
                    }
                }
                // Every path falls through here, so each event stamps the current session's last
                // event time and persists it with save.
                SessionInfo sessionInfo3 = ActivityLifecycleTracker2.sessionInfo;
                if (sessionInfo3 != null) {
                    sessionInfo3.lastEventTime = eventTime;
                }
                SessionInfo sessionInfo4 = ActivityLifecycleTracker2.sessionInfo;
                if (sessionInfo4 != null) {
                    sessionInfo4.save();
                }
                break;
            }
            default: {
                Context appContext = context;
                long eventTime = this.timestamp;
                JsonWriter payload = (JsonWriter) this.payload;
                // Skipped while CrashGuard disables EventLogger. Any Throwable from logging is
                // reported to CrashGuard instead of leaving run.
                if (!CrashGuard.isDisabled(EventLogger.class)) {
                    try {
                        Objects2.checkParameterNotNull(appContext, "$context");
                        EventLogger.logEvent(EventLogger.instance, appContext, eventTime, payload, null, true, 8);
                    } catch (Throwable th) {
                        CrashGuard.report(EventLogger.class, th);
                    }
                }
                break;
            }
        }
    }
}
