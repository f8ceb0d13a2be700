/*
 * Implements SensorEventListener with empty bodies, ignoring both sensor readings and accuracy
 * changes, for registrations that need a listener but no handling.
 */
package map.mobile.number.caller.id.blocker;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

public final class NoOpSensorListener implements SensorEventListener {
   @Override
   public final void onSensorChanged(SensorEvent event) {
   }

   @Override
   public final void onAccuracyChanged(Sensor sensor, int accuracy) {
   }
}
