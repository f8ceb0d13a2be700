package map.mobile.number.caller.id.blocker;

import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import map.ly.mobile.number.caller.id.blocker.module.locator.LocatorActivity;
import map.ly.mobile.number.caller.id.blocker.module.permission.PermissionActivity;

/**
 * Coroutine block run when the first-run permission page is granted: opens the number locator
 * in its start-flow mode (which goes on to home) and closes the permission page.
 */
public final class LaunchBlock implements Function2<Object, Object, Object> {
    public final PermissionActivity activity;

    public LaunchBlock(PermissionActivity activity, Object completion) {
        this.activity = activity;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        Intent intent = new Intent(activity, LocatorActivity.class);
        intent.putExtra("extra_from_startup_flow", true);
        activity.startActivity(intent);
        activity.finish();
        return Unit.INSTANCE;
    }
}
