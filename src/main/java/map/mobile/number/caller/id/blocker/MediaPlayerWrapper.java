package map.mobile.number.caller.id.blocker;

import android.media.MediaPlayer;

/** The platform MediaPlayer a video ad's player proxy (MediaPlayer2) plays through. */
public final class MediaPlayerWrapper {
    public final MediaPlayer mediaPlayer;

    public MediaPlayerWrapper(MediaPlayer mediaPlayer) {
        this.mediaPlayer = mediaPlayer;
    }
}
