/*
 * Holds one shared FeatureManager, created when this class loads.
 */
package map.mobile.number.caller.id.blocker;

/** The app's single FeatureManager. */
public final class FeatureManagerHolder {
    public static final FeatureManager instance = new FeatureManager();

    private FeatureManagerHolder() {
    }
}
