package map.mobile.number.caller.id.blocker;

import java.nio.charset.StandardCharsets;

/**
 * Runnable that drives ad reloading for a ConfigState, with taskType choosing the work. Type 0
 * clears, resets and reloads the configured ad key when its getLoadState(4) is non-zero. Type 1 is
 * the polling check: it stops when no activity is left, retries state-2 keys with a growing
 * back-off, and reposts the subject's loadTask for the other non-zero states. Any other type runs
 * a SwitchRunnable (18) at once, or 800 ms later on the main thread while showingFlag is set.
 */
public final class PollingTask implements Runnable {
    public final int taskType;
    public final ConfigState subject;

    public PollingTask(ConfigState subject, int taskType) {
        this.taskType = taskType;
        this.subject = subject;
    }

    // XORs data in place with the repeating 8-byte key and reads the result as UTF-8
    private static String decode(byte[] data, byte[] key) {
        int i = 0;
        int k = 0;
        while (i < data.length) {
            k = k >= 8 ? 0 : k;
            data[i] ^= key[k];
            i++;
            k++;
        }
        return new String(data, StandardCharsets.UTF_8);
    }

    @Override
    public void run() {
        ConfigState    cl = this.subject;
        AdSettings     l  = AdSettings.instance;
        switch (taskType){
            case 0:
            {
                if (l.config().adKey.getLoadState(4) != 0) {
                    subject.onAdCleared(l.config().adKey);
                    subject.resetState(l.config().adKey);
                    subject.load(l.app, l.config().adKey, false, null);
                }
                return;
            }
            case 1:
            {
                // With no activity left (createdCount zero or less) polling stops here, and
                // nothing is rescheduled.
                boolean isRecent = AdSettings.instance.app.createdCount <= 0;
                if (isRecent) {
                    final String tag = subject.className;
                    decode(new byte[]{21, 23, 25, 60, 115, -37, -92, -43, 48, 71, 6, 29, 80, -54, -91, -28, 21, 23, 25,
                                    73, 35, -45, -117, -9, 32, 14, 31, 26, 119, -57, -119, -5, 33, 9, 29, 83, 63, -125, -22,
                                    -92},
                            new byte[]{84, 103, 105, 115, 3, -66, -54, -108});
                    return;
                }
                // Any exception in the polling check is printed, and the task then ends without
                // posting loadTask again.
                try {
                    if (cl.loadingFlag.get()) {
                        if (l.config().adKey != null && l.config().adKey.getLoadState(4) != 0) {
                            // State 2 reloads only after a back-off. The deadline is lastShownTime
                            // plus displayMode times 30 s, and each reload raises displayMode and
                            // restarts the clock. For example, with displayMode 2 and
                            // lastShownTime T, the reload happens at T + 60 s, and the next one
                            // needs 90 s. This branch does not post loadTask.
                            if (l.config().adKey.getLoadState(4) == 2) {
                                decode(new byte[]{99, 127, -80, 65, -100, -5, 32, -33, 70, 47, -116, 65, -83, -38, 11,
                                                -38, 125, 73, -127, 71, -96},
                                        new byte[]{34, 15, -64, 14, -20, -98, 78, -98});

                                if (System.currentTimeMillis() - (subject.displayMode * 30000L + PollingTask.this.subject.lastShownTime) >= 0) {
                                    cl.onAdCleared(l.config().adKey);
                                    cl.resetState(l.config().adKey);
                                    cl.displayMode++;
                                    cl.lastShownTime = System.currentTimeMillis();
                                    cl.requestAd(l.app, l.config().adKey, false, null);
                                }
                            } else {
                                // For other non-zero states, loadTask is posted for whatever is
                                // left of the expiry window measured from getTime(4). With an
                                // expiry of 60000 and a load 20000 ms ago, the delay is 40000.
                                long remainingDelay = l.config().adExpiryMillis - (System.currentTimeMillis() - l.config().adKey.getTime(4));
                                // A getTime(4) in the future would make the delay longer than the
                                // expiry, and a window already used up gives zero or less. Both
                                // fall back to the full expiry.
                                if (remainingDelay > l.config().adExpiryMillis || remainingDelay <= 0) {
                                    remainingDelay = l.config().adExpiryMillis;
                                }
                                AppTaskExecutor.getInstance().postToMainThreadDelayed(cl.loadTask, remainingDelay);
                            }
                        } else {
                            return;
                        }
                    } else {
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            default:
            {
                // The posting is delayed by 800 ms only while the subject's showingFlag is set,
                // and otherwise the runnable runs on this thread.
                Runnable r = new SwitchRunnable(this, 18);
                if (subject.showingFlag.get()) {
                    AppTaskExecutor.getInstance().postToMainThreadDelayed(r, 800L);
                } else {
                    r.run();
                }
                return;
            }
        }
    }
}
