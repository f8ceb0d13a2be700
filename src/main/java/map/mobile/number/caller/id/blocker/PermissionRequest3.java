/*
 * Opens PermissionActivity with operation code 4, using the Context held in
 * contextHolder.secondary. Before starting the activity it stores this request in a static field
 * of PermissionActivity. runDelayed posts a TaskRunner2 for this request to the main handler, to
 * run 100 ms later.
 */
package map.mobile.number.caller.id.blocker;

import android.content.Context;
import android.content.Intent;

import com.yanzhenjie.permission.PermissionActivity;

public final class PermissionRequest3 extends BaseTask implements Delayable, CompletionListener {
    public ContextHelper contextHolder;

    public static final MainHandlerHolder handlerHolder = new MainHandlerHolder();

    @Override
    public final void execute() {
        Context context = (Context) contextHolder.secondary;
        // Assigned before startActivity, so the field already points at this request when the
        // activity is created.
        PermissionActivity.a = this;
        Intent intent = new Intent(context, PermissionActivity.class);
        intent.putExtra("KEY_INPUT_OPERATION", 4);
        // FLAG_ACTIVITY_NEW_TASK is required when the context is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public final void cancel() {
    }

    @Override
    public final void runDelayed() {
        Runnable runnable = new TaskRunner2(this, 6);

        MainHandlerHolder.handler.postDelayed(runnable, 100L);
    }
}
