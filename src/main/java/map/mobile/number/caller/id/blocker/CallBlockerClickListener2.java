package map.mobile.number.caller.id.blocker;

import android.view.View;

import map.ly.mobile.number.caller.id.blocker.module.callblocker.CallBlockerActivity;

/**
 * Click listener of the call blocker's bottom ad holder (kind 0) and its ad button (kind 1): the
 * taps stop there, so they never reach the list behind the holder; the ad view shown in the holder
 * handles its own clicks.
 */
public final class CallBlockerClickListener2 implements View.OnClickListener {
    public final CallBlockerActivity activity;
    public final int kind;

    public CallBlockerClickListener2(CallBlockerActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Consuming the click is the whole job.
    }
}
