package map.mobile.number.caller.id.blocker;

import android.Manifest;
import android.content.pm.PackageManager;
import android.location.Location;

import androidx.core.content.ContextCompat;

/**
 * Answers a friend's location request (NotificationRunnable) with the fix it is handed: the location,
 * or 1013 (no location permission) or 1012 (no location service) when there is none.
 */
public final class NotificationCallback implements LocationListener3 {
    public final NotificationRunnable request;

    public NotificationCallback(NotificationRunnable request) {
        this.request = request;
    }

    @Override
    public void onLocation(Location location) {
        PrefsKeys context = this.request.owner;
        String token = this.request.messageData.getToken();
        if (location != null) {
            FcmMessageHelper.sendLocationReply(context, String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude()), "", token);
        } else if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            FcmMessageHelper.sendCode(context, "1013", token);
        } else {
            FcmMessageHelper.sendCode(context, "1012", token);
        }
    }
}
