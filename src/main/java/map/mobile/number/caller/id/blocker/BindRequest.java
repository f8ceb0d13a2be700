package map.mobile.number.caller.id.blocker;

import android.content.Intent;

import com.google.android.gms.tasks.TaskCompletionSource;

/** An intent sent to a bound service, with the task finished once it has been handled. */
public final class BindRequest {
    public final Intent intent;
    public final TaskCompletionSource taskCompletionSource = new TaskCompletionSource();

    public BindRequest(Intent intent) {
        this.intent = intent;
    }
}
