package map.mobile.number.caller.id.blocker;

import android.app.Activity;

import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.a_2;

/**
 * The screens' way to their status-bar helper: the app's a_2 wrapper or the plain ImmersionBar.
 */
public final class DefaultValues {
    public final a_2 with(Activity activity) {
        return new a_2(activity);
    }

    public final a_2 getImmersionBar(Activity activity) {
        return new a_2(activity);
    }

    public final ImmersionBar getStatusBar(Activity activity) {
        return ImmersionBar.with(activity);
    }
}
