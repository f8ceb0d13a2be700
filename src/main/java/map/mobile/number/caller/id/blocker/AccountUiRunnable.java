package map.mobile.number.caller.id.blocker;

import android.content.Intent;

import map.ly.mobile.number.caller.id.blocker.module.main.MainActivity;
import map.ly.mobile.number.caller.id.blocker.module.realtimelocator.activity.RealtimeLocatorActivity;
import map.ly.mobile.number.caller.id.blocker.module.realtimelocator.activity.SignInActivity;

/** Opens the real-time locator from home: kind 0 (an account is stored) the friends map, kind 1 the sign-in page. */
public final class AccountUiRunnable implements Runnable {
    public final AccountCheckTask task;
    public final int kind;

    public AccountUiRunnable(AccountCheckTask task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public final void run() {
        MainActivity activity = this.task.activity;
        activity.startActivity(new Intent(activity, this.kind == 0 ? RealtimeLocatorActivity.class : SignInActivity.class));
    }
}
