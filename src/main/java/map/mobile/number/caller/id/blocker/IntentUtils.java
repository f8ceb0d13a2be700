package map.mobile.number.caller.id.blocker;

import android.content.Context;
import android.content.Intent;

/** Intent helpers. */
public final class IntentUtils {
    private IntentUtils() {
    }

    /** True when some activity on the device handles intent. */
    public static boolean canResolve(Context context, Intent intent) {
        return intent.resolveActivity(context.getPackageManager()) != null;
    }
}
