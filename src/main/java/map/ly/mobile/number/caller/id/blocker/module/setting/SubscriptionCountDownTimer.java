package map.ly.mobile.number.caller.id.blocker.module.setting;

import android.os.CountDownTimer;
import android.view.View;

import java.util.Locale;

/**
 * Counts down the subscription discount on the settings card: hours, minutes and seconds left,
 * and hides the timer when the discount ends.
 */
public final class SubscriptionCountDownTimer extends CountDownTimer {
    public final SettingActivity activity;

    public SubscriptionCountDownTimer(SettingActivity activity, long millisInFuture) {
        super(millisInFuture, 1000L);
        this.activity = activity;
    }

    /** Shows the timer and counts down what is left of the discount, or hides it when none is left. */
    public static void show(SettingActivity activity, long remainingMillis) {
        if (activity.countDownTimer != null) {
            activity.countDownTimer.cancel();
            activity.countDownTimer = null;
        }
        if (remainingMillis <= 0L) {
            activity.mGroupTimer.setVisibility(View.GONE);
            return;
        }
        activity.mGroupTimer.setVisibility(View.VISIBLE);
        activity.countDownTimer = new SubscriptionCountDownTimer(activity, remainingMillis);
        activity.countDownTimer.onTick(remainingMillis);
        activity.countDownTimer.start();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        long seconds = millisUntilFinished / 1000L;
        activity.mTvHour.setText(String.format(Locale.ROOT, "%02d", seconds / 3600L));
        activity.mTvMinute.setText(String.format(Locale.ROOT, "%02d", seconds / 60L % 60L));
        activity.mTvSecond.setText(String.format(Locale.ROOT, "%02d", seconds % 60L));
    }

    @Override
    public void onFinish() {
        activity.mGroupTimer.setVisibility(View.GONE);
        activity.countDownTimer = null;
    }
}
