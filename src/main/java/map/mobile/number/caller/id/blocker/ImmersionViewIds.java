package map.mobile.number.caller.id.blocker;

/**
 * Chứa các id view dùng chung cho việc immersion.
 */
public abstract class ImmersionViewIds {

    /**
     * Copies of the ImmersionIds values, so callers can reference them from this class.
     */
    public static final int statusBarViewId = ImmersionIds.immersion_status_bar_view;

    public static final int navigationBarViewId = ImmersionIds.immersion_navigation_bar_view;
}
