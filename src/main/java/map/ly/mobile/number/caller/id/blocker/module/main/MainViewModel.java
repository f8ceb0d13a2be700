/*
 * Holds the main screen's entry state as LiveData that starts at DefaultHolder.INSTANCE;
 * entryStateLive is the same object as entryState.
 */
package map.ly.mobile.number.caller.id.blocker.module.main;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import map.mobile.number.caller.id.blocker.DefaultHolder;

public final class MainViewModel extends ViewModel {

    public final MutableLiveData entryState = new MutableLiveData<>(DefaultHolder.INSTANCE);
    public final MutableLiveData entryStateLive = entryState;
}
