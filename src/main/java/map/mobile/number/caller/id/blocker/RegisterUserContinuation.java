/*
 * Coroutine for the sign-in button that calls registerUser once with the entered name and view
 * model. It returns the suspension marker when registerUser suspends, and ends with Unit when it
 * resumes or completes at once.
 */
package map.mobile.number.caller.id.blocker;

import map.ly.mobile.number.caller.id.blocker.module.realtimelocator.viewmodel.SignInViewModel;

/** The sign-in button's coroutine: registers the entered name (RegisterUserContinuationKt.registerUser). */
public final class RegisterUserContinuation extends SuspendLambdaBase implements BinaryOperation {
    public final String userName;
    public final SignInViewModel viewModel;
    private int label;

    public RegisterUserContinuation(String userName, SignInViewModel viewModel, Continuation2 continuation) {
        super(2, continuation);
        this.userName = userName;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 continuation) {
        // Each launch gets a fresh instance with label 0, bound to the new continuation.
        return new RegisterUserContinuation(this.userName, this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((RegisterUserContinuation) create(scope, (Continuation2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineResults.throwOnFailure(result);
        if (this.label == 0) {
            // The label is set before the call, so a resume after suspension skips registration
            // rather than registering again.
            this.label = 1;
            Object outcome = RegisterUserContinuationKt.registerUser(this.userName, this.viewModel, this);
            if (outcome == SuspendMarker2.COROUTINE_SUSPENDED) {
                return outcome;
            }
        }
        // Reached both when registerUser finished without suspending and when the coroutine
        // resumes.
        return Unit.INSTANCE;
    }
}
