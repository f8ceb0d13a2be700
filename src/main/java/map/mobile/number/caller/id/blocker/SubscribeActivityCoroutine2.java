/*
 * A coroutine body that closes the given SubscribeActivity through exitActivity. create rebinds
 * the same activity to a new continuation, and invoke runs that copy once with Unit.
 */
package map.mobile.number.caller.id.blocker;

import map.ly.mobile.number.caller.id.blocker.module.subscribe.SubscribeActivity;

public final class SubscribeActivityCoroutine2 extends SuspendLambdaBase implements BinaryOperation {
   public final SubscribeActivity activity;

   public SubscribeActivityCoroutine2(SubscribeActivity activity, Continuation2 continuation) {
      super(2, continuation);
      this.activity = activity;
   }

   @Override
   public final Continuation2 create(Object value, Continuation2 continuation) {
      return (Continuation2)(new SubscribeActivityCoroutine2(this.activity, continuation));
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((SubscribeActivityCoroutine2)this.create((CoroutineScoped)scope, (Continuation2)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // A failure in the incoming result is rethrown before exitActivity is reached, so in that
      // case the activity is not closed here.
      CoroutineResults.throwOnFailure(result);
      this.activity.exitActivity();
      return Unit.INSTANCE;
   }
}
