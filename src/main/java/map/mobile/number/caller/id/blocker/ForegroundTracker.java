package map.mobile.number.caller.id.blocker;

import android.view.View;

import java.util.Collections;
import java.util.Iterator;

/**
 * Tells ad sessions whether the app is in front. isInForeground returns true as soon as any active
 * session's view still exists and has window focus, and false otherwise. onVisibilityChanged goes
 * through every registered session whose view is still referenced and calls setState on its web
 * view with "foregrounded" or "backgrounded" and the session id. The shared instance is built with
 * type 2.
 */
public final class ForegroundTracker extends ActivityVisibilityTracker {
    public static final ForegroundTracker instance = new ForegroundTracker(2);

    @Override
    public final void onVisibilityChanged(boolean isInForeground) {
        // The loop reads through an unmodifiable view, so it cannot add or remove registry
        // sessions.
        for (Iterator iterator = Collections.unmodifiableCollection(SessionRegistry.INSTANCE.sessions).iterator(); iterator.hasNext();) {
            AdSession session = (AdSession) iterator.next();
            SessionPublisher viewState = session.state;
            if (viewState.viewRef.get() != null) {
                String state = isInForeground ? "foregrounded" : "backgrounded";
                AdFormat.instance.callMethod(viewState.getWebView(), "setState", state, viewState.sessionId);
            }
        }
    }

    @Override
    public final boolean isInForeground() {
        for (Iterator iterator = Collections.unmodifiableCollection(SessionRegistry.INSTANCE.activeSessions).iterator(); iterator.hasNext();) {
            AdSession session = (AdSession) iterator.next();
            View view = (View) session.viewRef.get();
            if (view != null && view.hasWindowFocus()) {
                return true;
            }
        }
        return false;
    }

    public ForegroundTracker(int type) {
        super(type);
    }
}
