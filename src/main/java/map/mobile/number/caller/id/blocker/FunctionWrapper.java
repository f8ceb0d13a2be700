package map.mobile.number.caller.id.blocker;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * The app's merged small callbacks: 10 clears the feedback draft from the settings store; 11 to 16
 * hand a stream's result or error to the wrapped function; 18 to 20 name the platform value a
 * library user-agent component reads (TaskDispatcher2 reads the kind); 25 ends a fetch task with
 * no value.
 */
public final class FunctionWrapper implements Consumer2, Transformer, SuccessContinuation {
    public final int kind;
    public final Object target;

    public FunctionWrapper(int kind) {
        this(kind, null);
    }

    public FunctionWrapper(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        ((IntFunction) target).invoke(obj);
    }

    @Override
    public final Object apply(Object obj) {
        // The feedback was sent: the unsent problem type and text are dropped.
        MutablePreferences preferences = ((Preferences) obj).toMutablePreferences();
        preferences.remove(DataStoreKeys.primaryKey);
        preferences.remove(DataStoreKeys.secondaryKey);
        return AsyncResult.of(preferences);
    }

    @Override
    public final Task then(Object result) {
        return Tasks.forResult(null);
    }
}
