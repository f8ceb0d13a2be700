package map.mobile.number.caller.id.blocker;

import android.app.Activity;

import com.gyf.immersionbar.ImmersionBar;

/**
 * The navigation bar's size and place for an activity, as ImmersionBar measures them.
 */
public final class NavigationBarMetrics {
    public final int navigationBarHeight;
    public final int navigationBarWidth;
    public final boolean navigationAtBottom;

    public NavigationBarMetrics(Activity activity) {
        this.navigationBarHeight = ImmersionBar.getNavigationBarHeight(activity);
        this.navigationBarWidth = ImmersionBar.getNavigationBarWidth(activity);
        this.navigationAtBottom = ImmersionBar.isNavigationAtBottom(activity);
    }

    public boolean isNavigationAtBottom() {
        return navigationAtBottom;
    }
}
