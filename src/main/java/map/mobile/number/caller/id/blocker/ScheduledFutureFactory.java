/*
 * Captures a command and its timing so a repeating task can be scheduled later on the holder's
 * executor. schedule wraps the command in a DispatchRunnable tied to the given completer and
 * returns the executor's ScheduledFuture.
 */
package map.mobile.number.caller.id.blocker;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class ScheduledFutureFactory implements Scheduler2 {
   public final int mode;
   public final ExecutorHolder2 scheduler;
   public final Runnable command;
   public final long initialDelay;
   public final long period;
   public final TimeUnit timeUnit;

   public ScheduledFutureFactory(ExecutorHolder2 scheduler, Runnable command, long initialDelay, long period, TimeUnit timeUnit, int mode) {
      super();
      this.mode = mode;
      this.scheduler = scheduler;
      this.command = command;
      this.initialDelay = initialDelay;
      this.period = period;
      this.timeUnit = timeUnit;
   }

   // Mode 0 schedules at a fixed rate, any other mode with a fixed delay.
   @Override
   public final ScheduledFuture schedule(CallbackAdapter completer) {
      switch (this.mode) {
      case 0: {
         ExecutorHolder2 holder = this.scheduler;
         holder.getClass();
         // Passes 0 to DispatchRunnable for fixed-rate runs and 2 for fixed-delay runs.
         DispatchRunnable runnable = new DispatchRunnable(holder, this.command, completer, 0);
         // With a fixed rate, a run that overruns its period is followed at once by the next run.
         // With a fixed delay, the gap is counted from the end of each run. For example, with a 5
         // s period and a 7 s first run, the next run starts at 7 s here and at 12 s in the delay
         // branch.
         return holder.executor.scheduleAtFixedRate(runnable, this.initialDelay, this.period, this.timeUnit);
      }
      default: {
         ExecutorHolder2 holder = this.scheduler;
         holder.getClass();
         DispatchRunnable runnable = new DispatchRunnable(holder, this.command, completer, 2);
         return holder.executor.scheduleWithFixedDelay(runnable, this.initialDelay, this.period, this.timeUnit);
      }
      }
   }
}
