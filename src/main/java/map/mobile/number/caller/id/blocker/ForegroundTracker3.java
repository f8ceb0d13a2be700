/*
 * Singleton that links app visibility changes to registered ad sessions. onVisibilityChanged
 * records a "setState" of "foregrounded" or "backgrounded" for each session whose view reference
 * is still set. isInForeground reports whether any active session's view currently has window
 * focus.
 */
package map.mobile.number.caller.id.blocker;

import android.view.View;

import java.util.Collections;

public final class ForegroundTracker3 extends ActivityVisibilityTracker {
    public static final ForegroundTracker3 INSTANCE = new ForegroundTracker3(0);

    @Override
    public final void onVisibilityChanged(boolean isForeground) {
        // Iterates over an unmodifiable view of the registry's sessions. Sessions whose view has
        // been garbage-collected are skipped.
        for (Object item : Collections.unmodifiableCollection(SessionRegistry.INSTANCE.sessions)) {
            AdSession adSession = (AdSession) item;
            SessionPublisher sessionHolder = adSession.state;
            if (sessionHolder.viewRef.get() != null) {
                String state = isForeground ? "foregrounded" : "backgrounded";
                DebugTracker.logger.record(sessionHolder.sessionId, "setState", state, sessionHolder.getWebView());
            }
        }
    }

    @Override
    public final boolean isInForeground() {
        for (Object item : Collections.unmodifiableCollection(SessionRegistry.INSTANCE.activeSessions)) {
            AdSession adSession = (AdSession) item;
            View view = (View) adSession.viewRef.get();
            // The first focused view ends the scan. With no active sessions, or none focused, the
            // method returns false.
            if (view != null && view.hasWindowFocus()) {
                return true;
            }
        }
        return false;
    }

    public ForegroundTracker3(int mode) {
        super(mode);
    }
}
