/*
 * Counts down in one-second ticks and writes the remaining time to one of two screens chosen by
 * mode. Mode 0, the AwardDialog, shows a single HH:MM:SS text. Mode 1, the SubsRetentionActivity,
 * fills separate hour, minute and second views with two-digit values. Each constructor fixes mode
 * and target together, so the casts in onTick and onFinish always match the stored object.
 * onFinish writes zeros so the display ends at zero even if the last tick showed time left.
 */
package map.mobile.number.caller.id.blocker;

import android.os.CountDownTimer;

import java.util.Arrays;

import map.ly.mobile.number.caller.id.blocker.databinding.DialogAwardBinding;
import map.ly.mobile.number.caller.id.blocker.module.subscribe.SubsRetentionActivity;
import map.ly.mobile.number.caller.id.blocker.ui.dialog.AwardDialog;

public final class CountdownTimerTask extends CountDownTimer {

    /**
     * 0 selects the award dialog. Any other value falls to the default branch for the retention
     * screen.
     */
    public final int mode;

    /**
     * Typed as Object so one class can serve both screens. The value's real type is set by the
     * constructor that was used.
     */
    public final Object target;

    public CountdownTimerTask(long millisInFuture, AwardDialog dialog) {
        // Ticks every 1000 ms.
        super(millisInFuture, 1000L);
        this.mode = 0;
        this.target = dialog;
    }

    public CountdownTimerTask(SubsRetentionActivity subsRetentionActivity, long millisInFuture) {
        super(millisInFuture, 1000L);
        this.mode = 1;
        this.target = subsRetentionActivity;
    }

    @Override
    public void onFinish() {
        Object obj = this.target;
        switch (this.mode) {
            case 0:
                AwardDialog awardDialog = (AwardDialog) obj;
                DialogAwardBinding dialogAwardBinding = awardDialog.binding;
                // Throws if the dialog's binding is null when the timer ends.
                Objects2.checkNotNull(dialogAwardBinding);
                dialogAwardBinding.tvTime.setText("00:00:00");
                break;
            default:
                int i = SubsRetentionActivity.DEFAULT_FLAG;
                SubsRetentionActivity subsRetentionActivity = (SubsRetentionActivity) obj;
                subsRetentionActivity.getBinding().tvHour.setText(String.format("%02d", Arrays.copyOf(new Object[]{Integer.valueOf(0)}, 1)));
                subsRetentionActivity.getBinding().tvMinute.setText(String.format("%02d", Arrays.copyOf(new Object[]{Integer.valueOf(0)}, 1)));
                subsRetentionActivity.getBinding().tvSecond.setText(String.format("%02d", Arrays.copyOf(new Object[]{Integer.valueOf(0)}, 1)));
                break;
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        Object obj = this.target;
        switch (this.mode) {
            case 0:
                AwardDialog awardDialog = (AwardDialog) obj;
                // Example: 3,725,000 ms gives 1 hour with 125,000 left, then 2 minutes with 5,000
                // left, then 5 seconds, shown as "01:02:05". Hours are not wrapped at 24, so
                // 90,000,000 ms shows "25:00:00".
                long hours = millisUntilFinished / 3600000;
                long hourRemainder = millisUntilFinished % 3600000;
                long minuteMillis = 60000;
                long minutes = hourRemainder / minuteMillis;
                long minuteRemainder = hourRemainder % minuteMillis;
                long secondMillis = 1000;
                long seconds = minuteRemainder / secondMillis;
                String format = String.format("%02d:%02d:%02d", Arrays.copyOf(new Object[]{Long.valueOf(hours), Long.valueOf(minutes), Long.valueOf(seconds)}, 3));
                DialogAwardBinding dialogAwardBinding = awardDialog.binding;
                Objects2.checkNotNull(dialogAwardBinding);
                dialogAwardBinding.tvTime.setText(format);
                break;
            default:
                // Milliseconds are truncated to whole seconds first. Example: 3,725,999 ms gives
                // 3725 seconds, then 62 minutes, which is 1 hour and 2 minutes, with 3725 % 60 = 5
                // seconds, shown as "01", "02" and "05".
                long totalSeconds = millisUntilFinished / 1000;
                long totalMinutes = totalSeconds / 60;
                long hourCount = totalMinutes / 60;
                long minuteCount = totalMinutes % 60;
                long secondCount = totalSeconds % 60;
                int i = SubsRetentionActivity.DEFAULT_FLAG;
                SubsRetentionActivity subsRetentionActivity = (SubsRetentionActivity) obj;
                subsRetentionActivity.getBinding().tvHour.setText(String.format("%02d", Arrays.copyOf(new Object[]{Long.valueOf(hourCount)}, 1)));
                subsRetentionActivity.getBinding().tvMinute.setText(String.format("%02d", Arrays.copyOf(new Object[]{Long.valueOf(minuteCount)}, 1)));
                subsRetentionActivity.getBinding().tvSecond.setText(String.format("%02d", Arrays.copyOf(new Object[]{Long.valueOf(secondCount)}, 1)));
                break;
        }
    }
}
