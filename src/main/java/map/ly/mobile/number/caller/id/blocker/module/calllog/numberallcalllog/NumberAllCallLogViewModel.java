package map.ly.mobile.number.caller.id.blocker.module.calllog.numberallcalllog;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import map.mobile.number.caller.id.blocker.CallLogUiStateKind;
import map.mobile.number.caller.id.blocker.ContactCallLogLoader;

/**
 * State of the full call log of one number (filter): every call of it, newest first.
 */
public final class NumberAllCallLogViewModel extends AndroidViewModel {
    public String filter = "";
    /** A CallLogUiStateLoaded with the calls, or CallLogUiStateKind.EMPTY. */
    public final MutableStateFlow<Object> liveData = StateFlowKt.MutableStateFlow(CallLogUiStateKind.LOADING);

    public NumberAllCallLogViewModel(Application application) {
        super(application);
    }

    /** Reads the calls of the given number. */
    public void load(String number) {
        filter = number == null ? "" : number;
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> new ContactCallLogLoader(this).load(continuation));
    }
}
