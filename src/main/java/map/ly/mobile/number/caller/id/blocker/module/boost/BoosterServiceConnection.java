/*
 * When the booster service binds, this stores its binder on the activity. From then on,
 * BoosterKnobListener schedules work when the knob is released. It also reads the angle from
 * AppUtils3.getBoostDegree and sets it on both the inner knob and the outer ring, so the two start
 * in step.
 */
package map.ly.mobile.number.caller.id.blocker.module.boost;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import map.mobile.number.caller.id.blocker.BoosterBinder;
import map.mobile.number.caller.id.blocker.AppUtils3;

public final class BoosterServiceConnection
        implements ServiceConnection {
    public final BoosterActivity activity;

    public BoosterServiceConnection(BoosterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        activity.boosterBinder = (BoosterBinder) service;

        float degree = AppUtils3.getBoostDegree(activity.baseActivity);

        activity.mInBoost.setDegree(degree);
        activity.mOcbFgBoost.setDegree(degree);
    }

    /**
     * A disconnect leaves boosterBinder holding the old binder.
     */
    @Override
    public final void onServiceDisconnected(ComponentName name) {
    }
}
