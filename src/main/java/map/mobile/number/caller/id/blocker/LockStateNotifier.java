/*
 * Singleton tracking keyguard and device lock flags. When the combined locked state flips, it
 * publishes setDeviceLockState as locked or unlocked to the web view of each registered ad session
 * whose view is still referenced.
 */
package map.mobile.number.caller.id.blocker;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Iterator;

public final class LockStateNotifier {
    public static final LockStateNotifier INSTANCE = new LockStateNotifier();
    public WeakReference listenerRef;
    public boolean keyguardLocked = false;
    public boolean deviceLocked = false;

    public final void updateLockState(boolean keyguardLocked, boolean deviceLocked) {
        // Only the OR of the two flags is compared. For example, keyguard going from false to true
        // while device stays true returns early, without storing the new flags.
        if ((deviceLocked || keyguardLocked) == (this.deviceLocked || this.keyguardLocked)) {
            return;
        }
        this.keyguardLocked = keyguardLocked;
        this.deviceLocked = deviceLocked;
        // Walks a read-only view of the registry's sessions.
        Iterator iterator = Collections.unmodifiableCollection(SessionRegistry.INSTANCE.sessions).iterator();
        while (iterator.hasNext()) {
            AdSession session = (AdSession) iterator.next();
            SessionPublisher viewState = session.state;
            boolean isActuallyLocked = deviceLocked || keyguardLocked;
            // Sessions whose view reference has been cleared are skipped, so nothing is published
            // for them.
            if (viewState.viewRef.get() != null) {
                String state = isActuallyLocked ? "locked" : "unlocked";
                AdFormat.shared.publish(viewState.getWebView(), "setDeviceLockState", state);
            }
        }
    }
}
