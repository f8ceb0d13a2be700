/*
 * Starts AndPermission's PermissionActivity with operation code 2 after storing itself in the
 * activity's static field. On completion it posts a TaskRunner2, built with this requester and
 * code 10, to the main handler after 100 ms. start and launchPermissionActivity both perform the
 * same launch.
 */
package map.mobile.number.caller.id.blocker;

import android.content.Context;
import android.content.Intent;

import com.yanzhenjie.permission.PermissionActivity;

public final class PermissionRequester implements CompletionListener {
    public static final MainHandlerHolder handlerHolder = new MainHandlerHolder();
    public ConfirmCallback callback;
    public ContextHelper host;

    @Override
    public final void onComplete() {
        TaskRunner2 task = new TaskRunner2(this, 10);
        MainHandlerHolder.handler.postDelayed(task, 100L);
    }

    /** Opens the app's settings page through PermissionActivity (AndPermission's setting().start()). */
    public final void start() {
        openPermissionActivity();
    }

    public final void launchPermissionActivity() {
        openPermissionActivity();
    }

    public final void openPermissionActivity() {
        // host must be set before any launch, and its secondary field must hold a Context or the
        // cast throws.
        Context context = (Context) this.host.secondary;
        PermissionActivity.a = this;
        Intent intent = new Intent(context, PermissionActivity.class);
        intent.putExtra("KEY_INPUT_OPERATION", 2);
        // FLAG_ACTIVITY_NEW_TASK is required when the context is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
