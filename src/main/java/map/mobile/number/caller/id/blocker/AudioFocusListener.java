/*
 * Receives audio focus change callbacks and takes no action on any of them.
 */
package map.mobile.number.caller.id.blocker;

import android.media.AudioManager;

public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    @Override
    public final void onAudioFocusChange(int focusChange) {
        // Focus changes are ignored.
    }
}
