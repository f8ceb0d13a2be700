/*
 * Reacts to process background changes by walking every registered AppInstance while holding the
 * shared AppInstance.LOCK. Only apps whose automatic resource management flag is set have their
 * background listeners visited, and each listener acts through the app it belongs to rather than
 * through the app being iterated.
 */
package map.mobile.number.caller.id.blocker;

import com.google.android.gms.common.api.internal.BackgroundDetector;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

public final class BackgroundStateListener implements BackgroundDetector.BackgroundStateChangeListener {
   public static final AtomicReference listenerRef = new AtomicReference();

   // Registers a heartbeat for each listening app when it returns to the foreground.
   @Override
   public final void onBackgroundStateChanged(final boolean background) {
      synchronized (AppInstance.LOCK) {
         // Loops over a snapshot copy of the INSTANCES values rather than the live map.
         for (final AppInstance app : new ArrayList<AppInstance>(AppInstance.INSTANCES.values())) {
            if (app.automaticResourceManagementEnabled.get()) {
               for (AppBackgroundListener next : (CopyOnWriteArrayList<AppBackgroundListener>) app.backgroundStateListeners) {
                  final AppInstance owner = next.app;
                  if (!background) {
                     owner.heartBeatController.get().registerHeartBeat();
                  }
                  else {
                     owner.getClass();
                  }
               }
            }
         }
      }
   }
}
