/*
 * Relays each background-state change reported by the Play services BackgroundDetector to every
 * ConfigManager stored in BackgroundManager.instances, passing the same flag to each one.
 */
package map.mobile.number.caller.id.blocker;

import com.google.android.gms.common.api.internal.BackgroundDetector;
import com.google.android.gms.common.util.Clock;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

public final class BackgroundStateDispatcher implements BackgroundDetector.BackgroundStateChangeListener {
    public static final AtomicReference listenerRef = new AtomicReference();

    @Override // com.google.android.gms.common.api.internal.BackgroundDetector.BackgroundStateChangeListener
    public final void onBackgroundStateChanged(boolean inBackground) {
        Clock clock = BackgroundManager.clock;
        // The shared instances map is iterated while holding the BackgroundManager class monitor,
        // so other code synchronized on that class cannot run between the notifications.
        synchronized (BackgroundManager.class) {
            Iterator it = BackgroundManager.instances.values().iterator();
            while (it.hasNext()) {
                ((ConfigManager) it.next()).notifyBackgroundStateChanged(inBackground);
            }
        }
    }
}
