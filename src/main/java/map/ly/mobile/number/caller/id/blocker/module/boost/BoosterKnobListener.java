/*
 * Reacts to the booster screen's inner knob. While the knob moves, the outer ring follows its
 * angle and the device vibrates for 15 ms. On release, the angle is turned into boostLevel, and a
 * BoosterRunnable is scheduled on the activity's executor, but only once the service binder is
 * set. saveDegree logs an analytics event, stores the angle under boost_degree and then calls
 * onBoostChanged on the activity.
 */
package map.ly.mobile.number.caller.id.blocker.module.boost;

import android.content.SharedPreferences;

import java.util.concurrent.TimeUnit;

import map.mobile.number.caller.id.blocker.AnalyticsHelper;
import map.mobile.number.caller.id.blocker.BoosterRunnable;
import map.mobile.number.caller.id.blocker.KnobCallback;
import map.mobile.number.caller.id.blocker.AppUtils3;

public final class BoosterKnobListener
        implements KnobCallback {
    public final BoosterActivity activity;

    public BoosterKnobListener(BoosterActivity activity) {
        this.activity = activity;
    }

    public final void onKnobReleased() {
        int maxLevel = 8000;
        float degree = activity.mInBoost.getDegree();

        // maps the knob's 72..288 degree range onto 0..maxLevel
        activity.boostLevel = (int) ((degree - 72.0F) * (maxLevel * 1.0F) / 216.0F);

        if (activity.boosterBinder != null) {
            activity.executor.schedule(new BoosterRunnable(activity, 1), 0L, TimeUnit.MILLISECONDS);
        }
    }

    public final void onKnobMoved() {
        float degree = activity.mInBoost.getDegree();

        activity.mOcbFgBoost.setDegree(degree);

        // Any exception from vibrate is swallowed, so a knob move never fails because of it.
        try {
            if (activity.vibrator != null) {
                activity.vibrator.vibrate(15L);
            }
        } catch (Exception e) {
            return;
        }
    }

    public final void saveDegree() {
        AnalyticsHelper.trackKeyValueEvent("booster_page_click", "extra_booster_change");

        BoosterActivity act = activity;
        act.mInBoost.getDegree();

        float deg = act.mInBoost.getDegree();

        SharedPreferences.Editor editor = AppUtils3.editPrefs(act.baseActivity);
        editor.putFloat("boost_degree", deg);
        editor.commit();

        activity.onBoostChanged();
    }
}
