package map.mobile.number.caller.id.blocker;

import android.app.Dialog;

/**
 * One request to show the app-open ad: the unit and placement, the dialog shown meanwhile and how
 * long it waits, how it is shown (showMode 0 at once, 1 after the dialog), and whether the ad runs
 * immersive and ignores the app-open configuration.
 */
public final class ShowRequest {
    public final AdUnit unit;
    public final String placement;
    public final Dialog dialog;
    public final long delayMillis;
    public final int count;
    public final boolean immersive;
    public final int showMode;
    public final boolean overrideConfig;

    public ShowRequest(AdUnit unit, String placement, Dialog dialog, long delayMillis, int count, boolean immersive, int showMode, boolean overrideConfig) {
        this.unit = unit;
        this.placement = placement;
        this.dialog = dialog;
        this.delayMillis = delayMillis;
        this.count = count;
        this.immersive = immersive;
        this.showMode = showMode;
        this.overrideConfig = overrideConfig;
    }
}
