/*
 * Listens for telephony call-state changes and hands each relevant change, with its number, to a
 * new IncomingCallTask. release tears down the per-call helpers held in the public fields, in this
 * order: it stops the timer, unregisters the shake detector from its sensor manager, removes the
 * overlay view through its window manager, and disables the service's loudness enhancer.
 */
package map.mobile.number.caller.id.blocker;

import android.hardware.SensorManager;
import android.media.audiofx.AudioEffect;
import android.media.audiofx.LoudnessEnhancer;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewManager;

import map.ly.mobile.number.caller.id.blocker.service.PhoneStateService;

public final class CallStateMonitor extends PhoneStateListener {
    public PhoneStateService service;
    public boolean isIdle;
    public boolean isOffHook;
    public boolean isRinging;
    public String savedNumber;
    public DraggableOverlayTouchListener overlay;
    public CallTimer timer;
    public ShakeDetector2 shakeDetector;
    public String number;
    public String contactName;
    public String location;
    public String carrier;
    public String callState;

    @Override
    public final void onCallStateChanged(int state, String phoneNumber) {
        super.onCallStateChanged(state, phoneNumber);

        // Only the three telephony states pass, and any other int is dropped. An idle report with
        // a null or empty number is also dropped, so idle needs a number while ringing and
        // off-hook always pass; for example, IDLE with "" starts no task.
        boolean validState = (state == TelephonyManager.CALL_STATE_IDLE
                || state == TelephonyManager.CALL_STATE_OFFHOOK
                || state == TelephonyManager.CALL_STATE_RINGING);

        if (validState && (state != TelephonyManager.CALL_STATE_IDLE || !TextUtils.isEmpty(phoneNumber))) {
            new IncomingCallTask(this, phoneNumber, state).execute(new Void[0]);
        }
    }

    /**
     * Each helper is null-checked first, so release works even if some helpers were never set up;
     * a null monitor throws NullPointerException.
     */
    public static void release(CallStateMonitor monitor) {
        if (monitor.timer != null) monitor.timer.stop();

        if (monitor.shakeDetector != null) {
            SensorManager sensorManager = monitor.shakeDetector.sensorManager;
            if (sensorManager != null) {
                sensorManager.unregisterListener(monitor.shakeDetector);
            }
        }

        if (monitor.overlay != null) {
            View overlayView = monitor.overlay.overlayView;
            if (overlayView != null) {
                ViewManager windowManager = monitor.overlay.windowManager;
                if (windowManager != null) {
                    windowManager.removeView(overlayView);
                    // The view reference is cleared only after removal; with no window manager it
                    // is kept, yet the overlay field is still nulled below.
                    monitor.overlay.overlayView = null;
                }
            }
            monitor.overlay = null;
        }

        PhoneStateService phoneStateService = monitor.service;
        // instanceof is false for null, so a missing service skips this step. If no enhancer
        // exists, one is created on audio session 0; a failure is swallowed and leaves nothing to
        // disable.
        if (phoneStateService instanceof PhoneStateService) {
            AudioEffect loudnessEnhancer = phoneStateService.loudnessEnhancer;
            if (loudnessEnhancer == null) {
                try {
                    phoneStateService.loudnessEnhancer = new LoudnessEnhancer(0);
                } catch (Exception e) {
                    // Ignore
                }
            }
            loudnessEnhancer = phoneStateService.loudnessEnhancer;
            if (loudnessEnhancer != null) {
                loudnessEnhancer.setEnabled(false);
            }
        }
    }
}
