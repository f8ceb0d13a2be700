package map.mobile.number.caller.id.blocker;

import java.util.Collections;
import java.util.Date;
import java.util.Iterator;

/**
 * Singleton that records when the app last became active and can push that time to every
 * registered ad session.
 */
public final class ActiveTimeTracker implements ForegroundListener {

    public static final ActiveTimeTracker INSTANCE;

    public RxFunction dateSource;

    public Date lastActiveDate;

    public boolean notifySessions;

    public ActivityVisibilityTracker trackerState;

    public boolean active;

    static {
        ActivityVisibilityTracker state = new ActivityVisibilityTracker(0);
        ActiveTimeTracker activeTimeTracker = new ActiveTimeTracker();
        activeTimeTracker.dateSource = new RxFunction(15);
        activeTimeTracker.trackerState = state;
        INSTANCE = activeTimeTracker;
    }

    @Override
    public final void onForegroundChanged(boolean z2) {
        // Only a false-to-true change records a time, and only if it is later than the stored one,
        // so the stored date never moves backwards.
        if (!this.active && z2) {
            this.dateSource.getClass();
            Date date = new Date();
            Date date2 = this.lastActiveDate;
            if (date2 == null || date.after(date2)) {
                this.lastActiveDate = date;
                if (this.notifySessions) {
                    for (Iterator iterator = Collections.unmodifiableCollection(SessionRegistry.INSTANCE.sessions).iterator(); iterator.hasNext();) {
                        AdSession adSession = (AdSession) iterator.next();
                        SessionPublisher publisher = adSession.state;
                        Date date3 = this.lastActiveDate;
                        // Each session gets its own clone, so none can alter the shared date.
                        publisher.updateLastActivity(date3 != null ? (Date) date3.clone() : null);
                    }
                }
            }
        }
        this.active = z2;
    }
}
