/*
 * Singleton that forwards to ImmersionBar.with, which returns the system-bar styling builder for
 * the given activity.
 */
package map.mobile.number.caller.id.blocker;

import android.app.Activity;

import com.gyf.immersionbar.ImmersionBar;

/**
 * Hands a screen its ImmersionBar.
 */
public final class ImmersionBarHelper {
    public static final ImmersionBarHelper INSTANCE = new ImmersionBarHelper();

    public final ImmersionBar with(Activity activity) {
        return ImmersionBar.with(activity);
    }
}
