/*
 * Holds phone and code state for sign-in as two LiveData, both starting null, with no logic of its
 * own.
 */
package map.ly.mobile.number.caller.id.blocker.module.realtimelocator.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * 登录
 */
public final class SignInViewModel extends ViewModel {
    public final MutableLiveData phoneState = new MutableLiveData<>(null);
    public final MutableLiveData codeState = new MutableLiveData<>(null);
}
