/*
 * Delivers a finished load job's outcome to one request callback, chosen by mode. Mode 0 reports
 * the job's failure, and any other mode reports its loaded resource. Both paths take the
 * callback's request lock first and then the job's monitor. They call the callback only while it
 * is still registered with the job, and in either case they decrement the job's pending callback
 * count.
 */
package map.mobile.number.caller.id.blocker;

public final class ReleaseRunnable implements Runnable {
   public final int mode;
   public final RequestCallback callback;
   public final LoadJob owner;

   public ReleaseRunnable(LoadJob owner, RequestCallback callback, int mode) {
      this.mode = mode;
      this.owner = owner;
      this.callback = callback;
   }

   private final void notifyFailure() {
      RequestCallback callback = this.callback;
      callback.stateVerifier.throwIfRecycled();
      synchronized (callback.requestLock) {
         synchronized (this.owner) {
            CallbackList callbacks = this.owner.callbacks;
            RequestCallback current = this.callback;
            callbacks.getClass();
            CallbackEntry entry = new CallbackEntry(current, DensityUtils.DIRECT_EXECUTOR);
            // Looks up an entry built from the callback and the direct executor. If no such entry
            // is registered, the callback is not told.
            if (callbacks.entries.contains(entry)) {
               LoadJob job = this.owner;
               RequestCallback target = this.callback;
               job.getClass();
               try {
                  // An exception from the callback is rethrown wrapped in CallbackException, and
                  // the pending count is then not decremented.
                  target.onLoadFailed(job.exception, 5);
               } catch (Throwable e) {
                  throw new CallbackException(e);
               }
            }
            this.owner.decrementPendingCallbacks();
         }
      }
   }

   @Override
   public final void run() {
      switch (this.mode) {
      case 0:
         notifyFailure();
         return;
      default: {
         RequestCallback callback = this.callback;
         callback.stateVerifier.throwIfRecycled();
         synchronized (callback.requestLock) {
            synchronized (this.owner) {
               CallbackList callbacks = this.owner.callbacks;
               RequestCallback current = this.callback;
               callbacks.getClass();
               CallbackEntry entry = new CallbackEntry(current, DensityUtils.DIRECT_EXECUTOR);
               if (callbacks.entries.contains(entry)) {
                  // Acquires the resource before handing it to the callback, then unregisters the
                  // callback from the job.
                  this.owner.resource.acquire();
                  LoadJob job = this.owner;
                  RequestCallback target = this.callback;
                  job.getClass();
                  try {
                     target.onResourceReady(job.resource, job.dataSource, job.loadedFromAlternateCacheKey);
                  } catch (Throwable e) {
                     throw new CallbackException(e);
                  }
                  this.owner.removeCallback(this.callback);
               }
               this.owner.decrementPendingCallbacks();
            }
         }
         return;
      }
      }
   }
}
