package map.mobile.number.caller.id.blocker;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import androidx.lifecycle.ViewModelKt;

import map.ly.mobile.number.caller.id.blocker.module.contact.ContactActivity;
import map.ly.mobile.number.caller.id.blocker.module.main.MainActivity;
import map.ly.mobile.number.caller.id.blocker.module.realtimelocator.viewmodel.SignInViewModel;
import map.ly.mobile.number.caller.id.blocker.module.setting.SettingActivity;
import map.ly.mobile.number.caller.id.blocker.module.setting.SubscriptionCountDownTimer;

/**
 * The app's merged screen helpers: 7 hands the contact page its loaded rows; 16 holds the image
 * engine's jobs; 17 passes location updates to a ContextHelper; 19 takes home's stored launch
 * count; 26 reads the subscription discount's end time and shows its countdown on the settings
 * card; 27 takes the sign-in page's registration answer (the account is stored and the result
 * posted to its view model). value holds a helper's working value (a context or a text buffer).
 */
public final class ActivityHelper implements SuccessCallback, Source, ErrorCallback, ResponseListener {
    /** The shared helper screens take when they have none yet. */
    public static final ActivityHelper shared = new ActivityHelper(0);
    /** GB2312 codes (high byte * 256 + low byte - 65536) where the hanzi of each first letter begin, ascending. */
    public static final int[] codeTable = {
            -20319, -20283, -19775, -19218, -18710, -18526, -18239, -17922, -17417, -16474, -16212, -15640,
            -15165, -14922, -14914, -14630, -14149, -14090, -13318, -12838, -12556, -11847, -11055
    };
    /** The first letter of the spelling of the hanzi from the matching codeTable entry on. */
    public static final String[] spellingTable = {
            "a", "b", "c", "d", "e", "f", "g", "h", "j", "k", "l", "m", "n", "o", "p", "q", "r", "s", "t", "w",
            "x", "y", "z"
    };

    public final int kind;
    public final Object target;
    /** Library name/version pairs registered at run time; HeaderFormatter appends them to its header. */
    public final java.util.HashSet<LibraryVersion> pairs = new java.util.HashSet<>();

    /** A snapshot of the registered pairs, taken under their lock. */
    public final java.util.Set<LibraryVersion> copyPairs() {
        synchronized (this.pairs) {
            return java.util.Collections.unmodifiableSet(new java.util.HashSet<>(this.pairs));
        }
    }
    public Object value;
    /** Kind 16: the image engine's running jobs by key. */
    public final Object jobMap;
    /** Kind 17: the ContextHelper that location updates go to. */
    public final Object contextHelper;

    public ActivityHelper(int kind) {
        this(null, kind);
    }

    public ActivityHelper(Object target, int kind) {
        this.target = target;
        this.kind = kind;
        this.jobMap = kind == 16 ? new HashMap() : null;
        this.contextHelper = kind == 17 ? target : null;
    }

    @Override
    public final void onResult(Object result, Throwable error) {
        if (error != null || result == null) {
            return;
        }
        if (kind == 7) {
            // The contact page's rows (letter headers and contacts) as the loader built them.
            ContactActivity activity = (ContactActivity) target;
            if (activity.contactAdapter != null) {
                activity.contactAdapter.dataList = (ArrayList) result;
                activity.contactAdapter.notifyDataSetChanged();
            }
            return;
        }
        ((MainActivity) target).launchCount = (Integer) result;
    }

    /** Kind 27: the registration answer, read as an account sign-in. */
    @Override
    public final void onSuccess(String body) {
        SignInViewModel viewModel = (SignInViewModel) target;
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> AccountLoginContinuationKt.processAccountLogin(viewModel, body, continuation));
    }

    /** Kind 27: a failed registration step; the sign-in page shows its message. */
    @Override
    public final void onError(String message) {
        ((SignInViewModel) target).codeState.postValue(message);
    }

    @Override
    public final void subscribe(SafeObserver emitter) {
        final SettingActivity activity = (SettingActivity) target;
        final long remaining = FlowUtils.getBillingLong(activity, "PREF_SUBS_DISCOUNT_END_TIME") - System.currentTimeMillis();
        activity.runOnUiThread(() -> {
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                SubscriptionCountDownTimer.show(activity, remaining);
            }
        });
        emitter.onComplete();
    }
}
