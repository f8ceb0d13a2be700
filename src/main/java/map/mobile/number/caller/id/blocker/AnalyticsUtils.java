package map.mobile.number.caller.id.blocker;

/**
 * The home screen's name for AnalyticsHelper's event calls.
 */
public abstract class AnalyticsUtils extends AnalyticsHelper {
}
