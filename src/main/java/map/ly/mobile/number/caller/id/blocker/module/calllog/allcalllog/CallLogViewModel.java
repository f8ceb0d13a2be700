package map.ly.mobile.number.caller.id.blocker.module.calllog.allcalllog;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import map.mobile.number.caller.id.blocker.CallLogStateCollector;
import map.mobile.number.caller.id.blocker.CallLogUiStateKind;

/**
 * State of the call-log screen. load() takes the permission outcome; the call log is read once
 * it is granted and the screen collects liveData.
 */
public final class CallLogViewModel extends AndroidViewModel {
    /** The screen state: a CallLogUiStateKind or a CallLogUiStateLoaded. */
    public final MutableStateFlow<Object> liveData = StateFlowKt.MutableStateFlow(CallLogUiStateKind.LOADING);
    /** The latest permission outcome, turned into liveData by CallLogStateCollector. */
    public final MutableStateFlow<Object> permissionState = StateFlowKt.MutableStateFlow(null);

    public CallLogViewModel(Application application) {
        super(application);
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> permissionState.collect(new CallLogStateCollector(this), continuation));
    }

    /** Hands over a permission outcome: CallLogState.Denied, PermanentlyDenied or a CallLogSource. */
    public void load(Object state) {
        permissionState.setValue(state);
    }
}
