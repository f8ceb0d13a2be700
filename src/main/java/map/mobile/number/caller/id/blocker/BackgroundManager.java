package map.mobile.number.caller.id.blocker;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.DefaultClock;

import java.util.HashMap;

/** The remote config instances by namespace, and the clock they share. */
public final class BackgroundManager {
    public static final Clock clock = DefaultClock.getInstance();
    public static final HashMap instances = new HashMap();

    private BackgroundManager() {
    }
}
