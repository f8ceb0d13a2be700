/*
 * A suspend lambda of arity 2. Each time it is invoked, it builds a fresh copy bound to the
 * caller's continuation and runs the request body once. The body reads the stored user id, signs
 * the parameters, points the shared ApiClient's callback at the view model and then posts.
 */
package map.mobile.number.caller.id.blocker;

import java.util.HashMap;

import map.ly.mobile.number.caller.id.blocker.module.realtimelocator.viewmodel.AddFriendViewModel;

/**
 * Asks the locator API for this user's account, whose share code the add-friend screen shows;
 * the answer goes to CallbackAdapter kind 2 (ShareCodeFetcher, or a network-error toast).
 */
public final class UploadShareCodeCoroutine extends SuspendLambdaBase implements BinaryOperation {
    public final AddFriendViewModel viewModel;

    public UploadShareCodeCoroutine(AddFriendViewModel viewModel, Continuation2 continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 continuation) {
        return new UploadShareCodeCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // create makes a new instance for each call, so each run has its own continuation.
        return ((UploadShareCodeCoroutine) create(scope, (Continuation2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failure carried in the resumed result before any work starts.
        CoroutineResults.throwOnFailure(result);
        HashMap<String, String> params = new HashMap<>();
        // An empty string is sent when no user id is stored.
        params.put("userId", FlowUtils.getStringPref(PrefsKeys.context, "user_id", ""));
        ApiClient client = ApiClient.getInstance();
        client.setSignedParams(ControllerCenter.Companion.buildSignedParams(params, ""));
        client.callback = new CallbackAdapter(this.viewModel, 2);
        client.post(params, ApiClient.LOGIN);
        return Unit.INSTANCE;
    }
}
