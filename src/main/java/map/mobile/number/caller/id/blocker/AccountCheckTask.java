/*
 * Reads the saved account preference from the activity's context and posts one UI runnable to the
 * main thread. Variant 0 is posted when an account is stored and variant 1 when it is empty or
 * missing.
 */
package map.mobile.number.caller.id.blocker;

import android.text.TextUtils;

import map.ly.mobile.number.caller.id.blocker.module.base.BaseActivity;
import map.ly.mobile.number.caller.id.blocker.module.main.MainActivity;

public final class AccountCheckTask
implements ResultSource {
    public final MainActivity activity;

    public AccountCheckTask(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void subscribe(SafeObserver emitter) {
        MainActivity mainActivity = this.activity;
        BaseActivity context = mainActivity.mContext;
        if (!TextUtils.isEmpty(FlowUtils.getStringPref(context, "account", ""))) {
            mainActivity.runOnUiThread(new AccountUiRunnable(this, 0));
        } else {
            mainActivity.runOnUiThread(new AccountUiRunnable(this, 1));
        }
        // The emitter gets TRUE in both branches, so subscribers learn only that the check ran,
        // not which variant was posted.
        emitter.emit(Boolean.TRUE);
    }
}
