/*
 * Watches sensor events and calls activateApp on the attached listener when the combined
 * acceleration exceeds 2.3 times standard gravity. Each callback returns at once while CrashGuard
 * reports this object as crashing, and any throwable is passed to CrashGuard rather than escaping
 * to the sensor framework.
 */
package map.mobile.number.caller.id.blocker;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

public final class ShakeDetector implements SensorEventListener {
    public TaskDispatcher2 shakeListener;

    @Override
    public final void onAccuracyChanged(Sensor sensor, int i) {
        if (CrashGuard.isObjectCrashing(this)) {
            return;
        }
        try {
            Objects2.checkParameterNotNull(sensor, "sensor");
        } catch (Throwable th) {
            CrashGuard.handleThrowable(this, th);
        }
    }

    @Override
    public final void onSensorChanged(SensorEvent sensorEvent) {
        if (CrashGuard.isObjectCrashing(this)) {
            return;
        }
        try {
            Objects2.checkParameterNotNull(sensorEvent, "event");
            TaskDispatcher2 taskDispatcher2 = this.shakeListener;
            if (taskDispatcher2 != null) {
                float[] fArr = sensorEvent.values;
                float f = fArr[0];
                float f2 = fArr[1];
                float f3 = fArr[2];
                // acceleration in units of standard gravity
                double d = f / 9.80665f;
                double d2 = f2 / 9.80665f;
                double d3 = f3 / 9.80665f;
                // Magnitude in g of the three values: for example 20, 10 and 9.81 give about 2.49,
                // above 2.3, so activateApp runs, while 0, 0 and 9.81 give about 1.0 and return
                // early.
                double sqrt = Math.sqrt(d3 * d3 + (d2 * d2 + d * d));
                if (sqrt <= 2.3d) {
                    return;
                }
                taskDispatcher2.activateApp();
            }
        } catch (Throwable th) {
            CrashGuard.handleThrowable(this, th);
        }
    }
}
