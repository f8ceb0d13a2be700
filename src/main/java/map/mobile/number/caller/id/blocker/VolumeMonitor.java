package map.mobile.number.caller.id.blocker;

import android.media.AudioManager;
import android.view.View;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Media-volume watch of a view (checked by TaskRunner2's default kind): the last volume fraction
 * seen, whether a check is pending, and the owner told of changes on the view's thread.
 */
public final class VolumeMonitor {
    /** Told of each new volume fraction (0..1). */
    public interface Owner {
        void onVolumeChanged(float volume);
    }

    public final AudioManager audioManager;
    public final Owner owner;
    public final View view;
    public final AtomicBoolean pending = new AtomicBoolean(false);
    public final AtomicReference<Float> lastVolume = new AtomicReference<>(-1.0f);

    public VolumeMonitor(AudioManager audioManager, Owner owner, View view) {
        this.audioManager = audioManager;
        this.owner = owner;
        this.view = view;
    }
}
