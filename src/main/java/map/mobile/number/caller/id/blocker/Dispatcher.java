package map.mobile.number.caller.id.blocker;

import android.content.Context;

/**
 * The shared holder of the app context and the device's telephony service, created once for country lookups.
 */
public class Dispatcher {
    public static Dispatcher instance;
    public final Object context;
    public final Object telephonyManager;

    public Dispatcher(Context context) {
        this.context = context;
        this.telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE);
    }
}
