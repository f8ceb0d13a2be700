/*
 * Holds a group of deferred results and a count of those not yet completed, which starts at the
 * group's size and is changed atomically through a static field updater.
 */
package map.mobile.number.caller.id.blocker;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlinx.coroutines.Deferred;

public final class CompletionCounter {
   /**
    * The updater finds the field by its exact name, so renaming the field makes class
    * initialisation fail.
    */
   public static final AtomicIntegerFieldUpdater notCompletedCountUpdater = AtomicIntegerFieldUpdater.newUpdater(CompletionCounter.class, "notCompletedCount$volatile");
   public final Deferred[] deferreds;
   private volatile int notCompletedCount$volatile;

   public CompletionCounter(Deferred[] deferreds) {
      super();
      this.deferreds = deferreds;
      this.notCompletedCount$volatile = deferreds.length;
   }
}
