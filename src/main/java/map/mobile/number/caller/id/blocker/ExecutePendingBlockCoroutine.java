/*
 * Runs a pending suspend block as a coroutine state machine and hands the block's result to a
 * waiting continuation. In state 0 it logs, moves to state 1 and invokes the block. If the block
 * suspends, the coroutine returns the suspended marker and is later re-entered in state 1 with the
 * block's outcome. An exception from the block is logged with its message and replaced by a null
 * result. On every path that does not throw, the continuation is resumed with that result unless
 * it has already completed.
 */
package map.mobile.number.caller.id.blocker;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class ExecutePendingBlockCoroutine extends SuspendLambdaBase implements ActionFunction {
   /**
    * State is 0 before the block starts and 1 while waiting for it to resume. Any other value is
    * rejected with IllegalStateException.
    */
   public int state;
   public final SuspendLambdaBase block;
   public final LoadFunction continuation;

   public ExecutePendingBlockCoroutine(final ActionFunction block, final LoadFunction continuation, final Continuation2 continuation2) {
      super(1, continuation2);
      this.block = (SuspendLambdaBase) block;
      this.continuation = continuation;
   }

   /**
    * create and invoke both build a fresh instance sharing the same block and continuation, so
    * each run starts from state 0.
    */
   @Override
   public final Continuation2 create(final Continuation2 continuation2) {
      return new ExecutePendingBlockCoroutine((ActionFunction) this.block, this.continuation, continuation2);
   }

   @Override
   public final Object invoke(final Object o) {
      final Continuation2 continuation2 = (Continuation2) o;
      final ExecutePendingBlockCoroutine executePendingBlockCoroutine = new ExecutePendingBlockCoroutine((ActionFunction) this.block, this.continuation, continuation2);
      return executePendingBlockCoroutine.invokeSuspend(kotlin.Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object o) {
      final Object coroutineSuspended = SuspendMarker2.COROUTINE_SUSPENDED;
      final int state = this.state;
      completion: {
         Throwable error;
         if (state != 0) {
            // A state other than 0 or 1 means the machine was resumed out of order, so it throws
            // instead of running the block again.
            if (state != 1) {
               byte[] data = {-12, 56, -12, -57, -33, -103, -26, 30, -80, 43, -3, -40, -118, -128, -20, 25, -73, 59,
                     -3, -51, -112, -97, -20, 30, -80, 48, -10, -35, -112, -122, -20, 25, -73, 46, -15, -33,
                     -105, -51, -22, 81, -27, 54, -19, -33, -106, -125, -20};
               byte[] key = {-105, 89, -104, -85, -1, -19, -119, 62};
               int index = 0;
               int keyIndex = 0;
               while (index < 47) {
                  if (keyIndex >= 8) {
                     keyIndex = 0;
                  }
                  data[index] ^= key[keyIndex];
                  index++;
                  keyIndex++;
               }
               Charset charset = StandardCharsets.UTF_8;
               String message = new String(data, charset);
               throw new IllegalStateException(message);
            }
            try {
               // Rethrows a failure result delivered by the resumed block, so the catch below logs
               // it and completes with null.
               CoroutineResults.throwOnFailure(o);
               break completion;
            } catch (Exception e) {
               error = e;
            }
         } else {
            // In state 0 a failure input is rethrown outside the try, so it leaves this method
            // instead of being logged.
            CoroutineResults.throwOnFailure(o);
            try {
               final StringSink logger = LogFactory.getLogger();
               byte[] data = {40, -122, -78, 93, 64, -82, 0, -102, 41, -128, -80, 95, 76, -93, 19, -33, 46, -61, -2,
                     84, 81, -91, 4, -49, 62, -118, -2, 64, 92, -91, 18, -33, 106, -101, -65, 66, 66};
               byte[] key = {74, -17, -34, 49, 41, -64, 103, -70};
               int index = 0;
               int keyIndex = 0;
               while (index < 37) {
                  if (keyIndex >= 8) {
                     keyIndex = 0;
                  }
                  data[index] ^= key[keyIndex];
                  index++;
                  keyIndex++;
               }
               Charset charset = StandardCharsets.UTF_8;
               logger.onError(new String(data, charset));
               final SuspendLambdaBase block = this.block;
               // State is set before the call, so a resume after suspension lands in the state 1
               // branch and does not start the block a second time.
               this.state = 1;
               o = ((ActionFunction) block).invoke(this);
               if (o == coroutineSuspended) {
                  return coroutineSuspended;
               }
               break completion;
            } catch (Exception e) {
               error = e;
            }
         }
         LogFactory.getLogger().onFailure("Execute pending block failed: " + error.getMessage());
         // A failed block still resumes the continuation, with null as its value.
         o = null;
      }
      // Resumes the waiting continuation unless it is already done.
      final LoadFunction continuation = this.continuation;
      if (!continuation.isDone()) {
         continuation.resumeWith(o);
      }
      return kotlin.Unit.INSTANCE;
   }
}
