package map.mobile.number.caller.id.blocker;

import android.os.Handler;

/**
 * State of a video ad's player proxy (Pangle's proxy stand-in extends it): the wrapped player, the
 * furthest position reached, the play state and the proxy's handler, read through static accessors.
 */
public class MediaPlayer2 {
    public MediaPlayerWrapper mediaPlayer;
    public long lastPosition;
    public int playState;
    public Handler handler;

    public static MediaPlayerWrapper getMediaPlayer(MediaPlayer2 player) {
        return player.mediaPlayer;
    }

    public static void setLastPosition(MediaPlayer2 player, long position) {
        player.lastPosition = position;
    }

    public static int getPlayState(MediaPlayer2 player) {
        return player.playState;
    }

    public static Handler getHandler(MediaPlayer2 player) {
        return player.handler;
    }
}
