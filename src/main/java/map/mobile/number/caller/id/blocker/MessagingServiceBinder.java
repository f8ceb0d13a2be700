package map.mobile.number.caller.id.blocker;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** Hands FCM intents to the app's own messaging service; each send answers the service start's result code. */
public final class MessagingServiceBinder {
    public final Context context;

    public MessagingServiceBinder(Context context) {
        this.context = context;
    }

    public Task send(Intent intent) {
        return Tasks.call(Runnable::run, new com.facebook.internal.u(3, context, intent));
    }
}
