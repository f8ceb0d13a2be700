package map.mobile.number.caller.id.blocker;

/**
 * Chứa các id view dùng chung cho việc immersion.
 */
public abstract class ImmersionViewIds {

    /**
     * Copies of the ImmersionBar library's view ids, so callers can reference them from this class.
     */
    public static final int statusBarViewId = com.gyf.immersionbar.R.id.immersion_status_bar_view;

    public static final int navigationBarViewId = com.gyf.immersionbar.R.id.immersion_navigation_bar_view;
}
