/*
 * Holds one RealtimeLocatorActivity reference in a final field that the constructor sets once and
 * nothing changes afterward.
 */
package map.mobile.number.caller.id.blocker;

import map.ly.mobile.number.caller.id.blocker.module.realtimelocator.activity.RealtimeLocatorActivity;

public final class ActivityHolder {
   public final RealtimeLocatorActivity activity;

   public ActivityHolder(RealtimeLocatorActivity activity) {
      this.activity = activity;
   }
}
