/*
 * Exposes invite-code and friend-phone state to the UI as LiveData, both starting null. On
 * construction it launches UploadShareCodeCoroutine with this view model on the IO dispatcher.
 */
package map.ly.mobile.number.caller.id.blocker.module.realtimelocator.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import map.mobile.number.caller.id.blocker.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import map.mobile.number.caller.id.blocker.UploadShareCodeCoroutine;
import map.mobile.number.caller.id.blocker.DispatcherHolder;
import map.mobile.number.caller.id.blocker.Dispatchers;
import map.mobile.number.caller.id.blocker.DefaultDispatcher;

public final class AddFriendViewModel extends ViewModel {

    public final MutableLiveData inviteCode = new MutableLiveData<>(null);

    public final MutableLiveData friendPhoneState = new MutableLiveData<>(null);

    public AddFriendViewModel() {
        CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(this);
        // Read only to trigger the dispatchers' class initialization
        kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = Dispatchers.DEFAULT;
        // Runs in viewModelScope, so the upload is cancelled when the view model is cleared. It
        // starts once per instance, so a configuration change that reuses this instance does not
        // upload again.
        CoroutineLauncher.launch(
                viewModelScope,
                DispatcherHolder.IO,
                null,
                new UploadShareCodeCoroutine(this, null),
                2
        );
    }
}
