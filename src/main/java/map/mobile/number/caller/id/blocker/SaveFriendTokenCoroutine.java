/*
 * A one-step coroutine body that asks the friend named in a friend-request response for their
 * location, then records that friend's token in preferences. create copies the captured activity
 * and response into a fresh instance bound to a new continuation, and invoke runs that copy
 * straight through invokeSuspend with Unit.
 */
package map.mobile.number.caller.id.blocker;

import map.ly.mobile.number.caller.id.blocker.module.realtimelocator.activity.SignInActivity;
import map.ly.mobile.number.caller.id.blocker.module.realtimelocator.bean.FriendRequestResponse;

public final class SaveFriendTokenCoroutine extends SuspendLambdaBase implements BinaryOperation {
   public final SignInActivity activity;
   public final FriendRequestResponse response;

   public SaveFriendTokenCoroutine(SignInActivity activity, FriendRequestResponse response, Continuation2 continuation) {
      super(2, continuation);
      this.activity = activity;
      this.response = response;
   }

   @Override
   public final Continuation2 create(Object value, Continuation2 continuation) {
      return (Continuation2)(new SaveFriendTokenCoroutine(this.activity, this.response, continuation));
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((SaveFriendTokenCoroutine)this.create((CoroutineScoped)scope, (Continuation2)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows if the result carries a failure. There is no suspension state, so the body always
      // runs from the top to the Unit return in a single call.
      CoroutineResults.throwOnFailure(result);
      String friendToken;
      FriendRequestResponse friendResponse = this.response;
      FriendRequestResponse.FriendRequestResponseData data = friendResponse.getData();
      if (data != null) {
         friendToken = data.getFriendFcmToken();
      } else {
         friendToken = null;
      }

      // When the response has no data, a null token is passed on as it is.
      FcmMessageHelper.requestLocation(this.activity, friendToken, new AdError2());
      FriendRequestResponse.FriendRequestResponseData ResponseData = friendResponse.getData();
      SignInActivity activity = this.activity;
      if (ResponseData != null) {
         friendToken = ResponseData.getFriendFcmToken();
      } else {
         friendToken = null;
      }

      // Saves the token, or null, under the temporary added-token key and blanks the temporary
      // share code, so both keys are written on every run.
      FlowUtils.putStringPref(activity, "PARAM_TEMP_ADDED_FCM_TOKEN", friendToken);
      FlowUtils.putStringPref(activity, "PARAM_TEMP_SHARE_CODE", "");

      return Unit.INSTANCE;
   }
}
