/*
 * Handles clicks for SignInActivity, where classId picks the action. Code 0 starts user
 * registration with the entered name, or with the device model when the field is empty. Any other
 * code closes the activity.
 */
package map.mobile.number.caller.id.blocker;

import android.os.Build;
import android.view.View;

import androidx.lifecycle.ViewModelKt;

import map.ly.mobile.number.caller.id.blocker.module.realtimelocator.activity.SignInActivity;
import map.ly.mobile.number.caller.id.blocker.module.realtimelocator.viewmodel.SignInViewModel;

public final class SignInClickListener implements View.OnClickListener {
    public final int classId;
    public final SignInActivity activity;

    public SignInClickListener(SignInActivity signInActivity, int i) {
        this.classId = i;
        this.activity = signInActivity;
    }

    @Override
    public final void onClick(View view) {
        SignInActivity signInActivity = this.activity;
        switch (this.classId) {
            case 0:
                int i = SignInActivity.RESULT_NONE;
                // Falls back to the device model when no name was entered.
                CharSequence text = signInActivity.getBinding().etName.getText();
                // The name field is read again only after confirming it is non-empty.
                String obj = (text == null || text.length() == 0) ? Build.MODEL : signInActivity.getBinding().etName.getText().toString();
                SignInViewModel signInViewModel = (SignInViewModel) signInActivity.viewModel.getValue();
                // Fails fast if the chosen name is null, for example when Build.MODEL has no
                // value.
                Objects2.checkNotNull(obj);
                signInViewModel.getClass();
                kotlinx.coroutines.CoroutineDispatcher dispatcher = DispatcherPool.defaultDispatcher;
                // The registration runs in the view model's scope on the main dispatcher, so it is
                // cancelled when that scope is cleared.
                CoroutineLauncher.launchTask(ViewModelKt.getViewModelScope(signInViewModel), MainDispatcherHolder.main, null, new RegisterUserContinuation(obj, signInViewModel, null), 2);
                return;
            default:
                // Any code other than 0 simply finishes the activity.
                signInActivity.finish();
                return;
        }
    }
}
