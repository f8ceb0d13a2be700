/*
 * Singleton listener that records the moment of each inactive-to-active change and, while active
 * is set, pushes a copy of that time to every registered AdSession. wasActive remembers the
 * previous call so repeated true values do nothing; the static block builds INSTANCE with its
 * window and listeners objects.
 */
package map.mobile.number.caller.id.blocker;

import java.util.Collections;
import java.util.Date;
import java.util.Iterator;

public final class ForegroundTracker2 implements ActiveChangeListener {
    public static final ForegroundTracker2 INSTANCE;
    public PermissionChecker2 window;
    public Date lastActivated;
    public boolean active;
    public ActivityVisibilityTracker listeners;
    /**
     * Value passed in the previous onActiveChanged call; starts false.
     */
    public boolean wasActive;

    static {
        ActivityVisibilityTracker activityVisibilityTracker = new ActivityVisibilityTracker(1);
        ForegroundTracker2 foregroundTracker2 = new ForegroundTracker2();
        foregroundTracker2.window = new PermissionChecker2(15);
        foregroundTracker2.listeners = activityVisibilityTracker;
        INSTANCE = foregroundTracker2;
    }

    public ForegroundTracker2() {
    }

    @Override
    public final void onActiveChanged(boolean isActive) {
        if (!this.wasActive && isActive) {
            Date date = new Date();
            Date date2 = this.lastActivated;
            // The clock must have moved past the stored time; an equal or earlier time leaves
            // lastActivated and the sessions untouched.
            if (date2 == null || date.after(date2)) {
                this.lastActivated = date;
                if (this.active) {
                    // Iterates a read-only view of the registry's sessions so the loop cannot
                    // modify it.
                    Iterator it = Collections.unmodifiableCollection(SessionRegistry.INSTANCE.sessions).iterator();
                    while (it.hasNext()) {
                        AdSession entry = (AdSession) it.next();
                        Date lastActivated = this.lastActivated;
                        // Each session gets its own clone, so changes to one Date cannot affect
                        // lastActivated or other sessions.
                        entry.state.updateLastActivity(lastActivated != null ? (Date) lastActivated.clone() : null);
                    }
                }
            }
        }
        this.wasActive = isActive;
    }
}
