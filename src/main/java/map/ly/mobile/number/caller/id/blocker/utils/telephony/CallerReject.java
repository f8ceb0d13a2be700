package map.ly.mobile.number.caller.id.blocker.utils.telephony;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.lang.reflect.Method;

/** Ends a ringing call below API 29 through the platform's hidden ITelephony interface. */
public final class CallerReject {
    public final Context context;

    public CallerReject(Context context) {
        this.context = context;
    }

    /** Asks ITelephony, reached through TelephonyManager.getITelephony(), to end the current call. */
    public void endCall() throws Exception {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        Method getITelephony = TelephonyManager.class.getDeclaredMethod("getITelephony");
        getITelephony.setAccessible(true);
        Object telephony = getITelephony.invoke(telephonyManager);
        telephony.getClass().getMethod("endCall").invoke(telephony);
    }
}
