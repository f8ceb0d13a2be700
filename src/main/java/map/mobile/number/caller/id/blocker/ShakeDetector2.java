/*
 * Detects a shake from accelerometer readings while a phone-state service runs. The constructor
 * registers for game-rate updates when the device has an accelerometer. Each accepted reading is
 * compared with the previous one. When the rate of change crosses the threshold, the listener's
 * timer is cancelled and the detector stops listening.
 */
package map.mobile.number.caller.id.blocker;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import map.ly.mobile.number.caller.id.blocker.service.PhoneStateService;

public final class ShakeDetector2 implements SensorEventListener {
    public Sensor accelerometer;

    public Dispatcher2 shakeListener;

    // Detector State
    public final SensorManager sensorManager;
    /**
     * All zero before the first event, so the first accepted reading is measured against a zero
     * vector.
     */
    public float previousX, previousY, previousZ;
    /**
     * Starts at 0, so the first event sees a gap equal to the whole current epoch in milliseconds;
     * its computed value is then close to zero and cannot count as a shake.
     */
    public long lastUpdateTime;

    public ShakeDetector2(PhoneStateService service) {
        // Initialize Sensor Manager & Accelerometer
        this.sensorManager = (SensorManager) service.getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager != null) {
            this.accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        }

        // Register listener if available
        if (accelerometer != null && sensorManager != null) {
            sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Detect shake using acceleration change
        long currentTime = System.currentTimeMillis();
        long timeDiff = currentTime - lastUpdateTime;
        // Readings less than 50 ms after the last accepted one are dropped and do not update the
        // stored values.
        if (timeDiff < 50) {
            return; // Ignore rapid updates
        }
        lastUpdateTime = currentTime;

        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];

        float deltaX = x - previousX;
        float deltaY = y - previousY;
        float deltaZ = z - previousZ;

        previousX = x;
        previousY = y;
        previousZ = z;

        // Calculate acceleration magnitude
        double acceleration = Math.sqrt(deltaZ * deltaZ + (deltaY * deltaY + deltaX * deltaX)) / timeDiff * 10000;

        // Shake threshold
        if (acceleration >= 5000) {
            // Stop the timer and unregister the detector
            Dispatcher2 listener = shakeListener;
            // With no listener set, a shake is ignored and the detector stays registered.
            if (listener != null) {
                System.out.println("shake");
                CallStateMonitor o = (CallStateMonitor) listener.extra;
                o.getClass();
                CallTimer timer = (CallTimer) listener.target;
                if (timer != null) {
                    timer.cancel();
                }
                // The detector to unregister comes from the listener's store field, not from this,
                // so the listener decides which instance stops.
                ShakeDetector2 shakeDetector = (ShakeDetector2) listener.store;
                if (shakeDetector.sensorManager != null) {
                    shakeDetector.sensorManager.unregisterListener(shakeDetector);
                }
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        // Not used
    }

}
