package map.mobile.number.caller.id.blocker;

import android.util.Log;

/**
 * Merged class: the update dialog's callback (its skip/confirm state), the billing settings'
 * debug switch (kind 8), and the ad-session state logger.
 */
public final class DebugTracker implements UiCallback {
    /** Logs the state changes of the ad sessions. */
    public static final DebugTracker logger = new DebugTracker(0);
    public final int kind;
    public boolean enabled;
    public boolean confirmed;
    public boolean dismissed;

    public DebugTracker(int kind) {
        this.kind = kind;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void onConfirm() {
        this.confirmed = true;
    }

    @Override
    public void onRefresh() {
        this.confirmed = false;
        this.dismissed = false;
    }

    @Override
    public void onToggle(boolean z) {
        this.enabled = z;
    }

    @Override
    public void onDismiss() {
        this.dismissed = true;
    }

    public void record(Object sessionId, String method, String state, Object tag) {
        Log.d("AdSession", sessionId + " " + method + " " + state + " " + tag);
    }
}
