package map.mobile.number.caller.id.blocker;

import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Handler;
import android.os.Looper;

/**
 * Blinks the camera torch through the platform's CameraManager while a call rings or the flash
 * test runs: every flash_frequency * 50 ms, steadily in "continous" mode, or two blinks and a
 * pause in "rhythm" mode.
 */
public final class CallTimer implements Runnable {
    /** Torch state per tick of one rhythm cycle: two short blinks, then a pause. */
    private static final boolean[] RHYTHM = {true, false, true, false, false, false};

    public final CameraManager cameraManager;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final long interval;
    public final boolean rhythm;
    public String cameraId;
    public boolean running;
    public boolean torchOn;
    public int tick;

    public CallTimer(Context context) {
        this.cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        this.interval = Math.max(1, AppUtils3.getIntPref(context, "flash_frequency", 8)) * 50L;
        this.rhythm = !"continous".equals(AppUtils3.getStringPref(context, "flash_frequency_mode", "rhythm"));
        this.cameraId = findTorchCamera(cameraManager);
    }

    /** The first camera that has a flash unit, or the first camera when none says so. */
    private static String findTorchCamera(CameraManager manager) {
        if (manager == null) {
            return null;
        }
        try {
            String[] ids = manager.getCameraIdList();
            for (String id : ids) {
                Boolean flash = manager.getCameraCharacteristics(id).get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
                if (Boolean.TRUE.equals(flash)) {
                    return id;
                }
            }
            return ids.length > 0 ? ids[0] : null;
        } catch (Exception e) {
            return null;
        }
    }

    public final void start() {
        if (running) {
            return;
        }
        running = true;
        tick = 0;
        handler.post(this);
    }

    /** Stops blinking and turns the torch off. */
    public final void stop() {
        running = false;
        handler.removeCallbacks(this);
        setTorch(false);
    }

    public final void cancel() {
        stop();
    }

    @Override
    public final void run() {
        if (!running) {
            return;
        }
        setTorch(rhythm ? RHYTHM[tick % RHYTHM.length] : tick % 2 == 0);
        tick++;
        handler.postDelayed(this, interval);
    }

    private void setTorch(boolean on) {
        if (cameraManager == null || cameraId == null || (!on && !torchOn)) {
            return;
        }
        try {
            cameraManager.setTorchMode(cameraId, on);
            torchOn = on;
        } catch (Exception e) {
            // The camera is busy or has no flash: nothing to blink.
        }
    }
}
