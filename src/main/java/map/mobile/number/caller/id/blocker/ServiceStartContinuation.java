package map.mobile.number.caller.id.blocker;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.util.PlatformVersion;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * After starting the messaging service: from Android O a refused start (402, background limits)
 * is retried through the bound delivery, which answers 403 once done; any other result stands.
 */
public final class ServiceStartContinuation implements Continuation<Object, Task<Object>> {
    public final Context context;
    public final Intent intent;
    public final boolean foreground;

    public ServiceStartContinuation(Context context, Intent intent, boolean foreground) {
        this.context = context;
        this.intent = intent;
        this.foreground = foreground;
    }

    @Override
    public Task<Object> then(Task<Object> task) {
        Integer result = (Integer) task.getResult();
        if (!PlatformVersion.isAtLeastO() || result != 402) {
            return Tasks.forResult(result);
        }
        return MultiRoleHelper.sendIntent(context, intent, foreground).continueWith(Runnable::run, t -> (Object) 403);
    }
}
