/*
 * Reacts to a connectivity callback by restarting every unfinished request in a RequestSet, or
 * queueing it when the set is paused. Nothing happens when the value is false.
 */
package map.mobile.number.caller.id.blocker;

import java.util.Iterator;
import java.util.Set;

public final class PendingRequestCanceller implements BooleanCallback {
   public final RequestManager lock;
   public final RequestSet requestQueue;

   public PendingRequestCanceller(RequestManager manager, RequestSet queue) {
      this.lock = manager;
      this.requestQueue = queue;
   }

   @Override
   public final void onValue(boolean isConnected) {
      if (isConnected) {
         RequestManager manager = this.lock;
         RequestSet queue = this.requestQueue;
         // Holds the manager's monitor so that other code synchronized on the same manager cannot
         // change the paused flag or the pending list during the loop.
         synchronized(manager) {
            Iterator iterator = ListUtils.snapshot(queue.requests).iterator();

            while(true) {
               while(true) {
                  if (!iterator.hasNext()) {
                     return;
                  }

                  Request2 request = (Request2)iterator.next();
                  // Completed and failed requests are left untouched. The rest are cleared, then
                  // either begun again or added to pendingRequests.
                  if (!request.isComplete() && !request.hasFailed()) {
                     request.clear();
                     if (!queue.isPaused) {
                        request.begin();
                     } else {
                        queue.pendingRequests.add(request);
                     }
                  }
               }
            }
         }
      }
   }
}
