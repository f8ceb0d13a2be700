package map.mobile.number.caller.id.blocker;

import android.annotation.SuppressLint;
import android.telecom.TelecomManager;

/** Telecom service calls of the call blocker (API 28 and later). */
public final class TelecomUtils {
    private TelecomUtils() {
    }

    /** Ends the ringing or ongoing call; the caller checks ANSWER_PHONE_CALLS first. */
    @SuppressLint("MissingPermission")
    public static boolean endCall(TelecomManager telecomManager) {
        return telecomManager.endCall();
    }
}
