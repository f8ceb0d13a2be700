/*
 * Turns the seek bar position into the activity's flash frequency, label and stored preference on
 * every change. On release it logs the change and calls setTesting(true) when a test is running.
 */
package map.ly.mobile.number.caller.id.blocker.module.callflash;

import android.widget.SeekBar;

import java.util.Locale;

import map.mobile.number.caller.id.blocker.AnalyticsHelper;
import map.mobile.number.caller.id.blocker.AppUtils3;

/**
 * The flash speed bar: progress 0..12 is a frequency of 4..16 steps of 50 ms, stored as
 * "flash_frequency"; a running test restarts at the new speed.
 */
public final class SpeedSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final CallFlashAlertActivity activity;

    public SpeedSeekBarListener(CallFlashAlertActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress 0 gives frequency 4, shown as "200ms"; progress 12 gives 16, shown as "800ms".
        activity.mFlashFrequency = progress + 4;
        activity.mTvFlashFrequencyMs.setText(String.format(Locale.getDefault(), "%dms", activity.mFlashFrequency * 50));
        // fromUser is ignored, so programmatic progress changes are also stored.
        AppUtils3.editPrefs(activity.mContext).putInt("flash_frequency", activity.mFlashFrequency).commit();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        AnalyticsHelper.trackKeyValueEvent("call_flash_page_click", "speed_change");
        // Does nothing unless a test is already running.
        if (activity.mTesting) {
            activity.setTesting(true);
        }
    }
}
