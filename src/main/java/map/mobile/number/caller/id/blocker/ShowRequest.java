package map.mobile.number.caller.id.blocker;

import android.app.Dialog;

/**
 * One request to show a full-screen (app-open or interstitial) ad: the unit and placement, the
 * dialog shown meanwhile and how long it waits, how it is shown (showMode 0 at once, 1 after the
 * dialog), and whether the ad runs immersive and ignores the app-open configuration. The
 * DialogEntry fields hold the same values; the ad managers read them under these names.
 */
public final class ShowRequest extends DialogEntry {
    public final AdUnit unit;
    public final String placement;
    public final long delayMillis;
    public final boolean immersive;
    public final int showMode;
    public final boolean overrideConfig;

    public ShowRequest(AdUnit unit, String placement, Dialog dialog, long delayMillis, int count, boolean immersive, int showMode, boolean overrideConfig) {
        super(unit, placement, dialog, delayMillis, count, immersive, showMode, overrideConfig);
        this.unit = unit;
        this.placement = placement;
        this.delayMillis = delayMillis;
        this.immersive = immersive;
        this.showMode = showMode;
        this.overrideConfig = overrideConfig;
    }

    /** A request of unit with only the flag at the sixth place set (the interstitial reload). */
    public ShowRequest(AdUnit unit, boolean immersive) {
        this(unit, null, null, 0L, 0, immersive, 0, false);
    }
}
