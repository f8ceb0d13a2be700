package map.ly.mobile.number.caller.id.blocker.module.calllog.numbercalllog;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import map.mobile.number.caller.id.blocker.ContactState;
import map.mobile.number.caller.id.blocker.LoadCallLogsTask;
import map.mobile.number.caller.id.blocker.ResolveContactNameTask;

/**
 * State of one number's call-log page: its recent calls and the contact the number belongs to.
 */
public final class NumberCallLogViewModel extends AndroidViewModel {
    public String phoneNumber = "";
    /** Id and lookup key of the number's contact, set when one is found. */
    public Long contactId;
    public String lookupKey;
    /** CallLogDataNotEmpty with the recent calls, or CallLogState.Empty. */
    public final MutableLiveData<Object> mutableCallLogState = new MutableLiveData<>();
    public final LiveData<Object> callLogState = mutableCallLogState;
    /** The contact's name (or the unknown label) and whether a contact was found. */
    public final MutableLiveData<ContactState<String, Boolean>> mutableContactState = new MutableLiveData<>();
    public final LiveData<ContactState<String, Boolean>> contactState = mutableContactState;

    public NumberCallLogViewModel(Application application) {
        super(application);
    }

    /** Reads the number's contact and recent calls. */
    public void load(String number) {
        phoneNumber = number == null ? "" : number;
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> new ResolveContactNameTask(this).invoke(continuation));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> new LoadCallLogsTask(this).invoke(continuation));
    }
}
