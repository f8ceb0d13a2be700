/*
 * Abstract record of one dialog tied to an ad unit. It carries a key, a timestamp, a mode and an
 * enabled flag, plus a state and a visibility flag.
 */
package map.mobile.number.caller.id.blocker;

import android.app.Dialog;

/**
 * state and visible stay mutable while the rest are fixed at construction.
 */
public abstract class DialogEntry extends FileAndUriLoaderFactory {

    public final AdUnit adUnit;
    public final String key;
    public final boolean enabled;
    public final long timestamp;
    public final Dialog dialog;
    public final int mode;
    public int state;
    public boolean visible;

    /**
     * The parameter order differs from the field order: time follows dialog, and state and visible
     * come last.
     */
    public DialogEntry(AdUnit adUnit, String key, Dialog dialog, long time, int mode, boolean enabled, int state, boolean visible) {
        this.adUnit = adUnit;
        this.key = key;
        this.dialog = dialog;
        this.timestamp = time;
        this.mode = mode;
        this.enabled = enabled;
        this.state = state;
        this.visible = visible;
    }

}
