package map.mobile.number.caller.id.blocker;

import android.content.Intent;
import android.text.TextUtils;

import map.ly.mobile.number.caller.id.blocker.module.locator.LocatorActivity;
import map.ly.mobile.number.caller.id.blocker.module.locator.LocatorStartTask;
import map.ly.mobile.number.caller.id.blocker.module.realtimelocator.activity.RealtimeLocatorActivity;
import map.ly.mobile.number.caller.id.blocker.module.realtimelocator.activity.SignInActivity;

/**
 * The number locator's page-level steps, by kind: 0 takes the contact lookup's end, 1 opens the
 * real-time locator (or its sign-in) from the promotion button, 2 is the start-up source that
 * applies the default country and starts a number handed in by the after-call screen, 3 applies
 * that country on the UI thread.
 */
public final class StreetViewCallback implements Consumer2, Source, Runnable {
    public final LocatorActivity activity;
    public final int kind;

    public StreetViewCallback(LocatorActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        if (kind == 1) {
            boolean signedIn = (Boolean) value;
            activity.startActivity(new Intent(activity, signedIn ? RealtimeLocatorActivity.class : SignInActivity.class));
            return;
        }
        // The contact lookup ended: a saved name turns the result's action into edit.
        activity.isAddContact = TextUtils.isEmpty(activity.savedNumber);
    }

    @Override
    public void subscribe(SafeObserver emitter) {
        activity.runOnUiThread(new StreetViewCallback(activity, 3));
        if (activity.getIntent().hasExtra("after_call_put_number")) {
            activity.runOnUiThread(new LocatorStartTask(this, 1));
        }
        emitter.onComplete();
    }

    @Override
    public void run() {
        String countryShort = AppUtils3.getStringPref(activity, "KEY_DEFAULT_COUNTRY_SHORT", "US");
        String countryFull = AppUtils3.getStringPref(activity, "KEY_DEFAULT_COUNTRY_FULL", "USA");
        activity.onIsdCodeSelected(countryShort, countryFull, "+" + AppUtils3.getStringPref(activity, "KEY_DEFAULT_ISD_CODE", "1"));
    }
}
