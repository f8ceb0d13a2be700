/*
 * Runnable that records a player's playback position and then sends message 100 to the player's
 * handler. The position is read only when a media player exists and paused is false. The stored
 * value is the larger of lastPosition and the current position, and any failure in that step is
 * logged rather than thrown. Neither paused nor lastPosition is assigned within this class.
 */
package map.mobile.number.caller.id.blocker;

public final class VideoProgressTask implements Runnable {
    public final com.bytedance.sdk.openadsdk.core.mwh.yu.lh player;
    public long lastPosition;
    public boolean paused;

    public VideoProgressTask(com.bytedance.sdk.openadsdk.core.mwh.yu.lh player) {
        this.player = player;
    }

    @Override
    public final void run() {
        if (MediaPlayer2.getMediaPlayer(this.player) != null) {
            try {
                if (!this.paused) {
                    MediaPlayerWrapper wrapper = MediaPlayer2.getMediaPlayer(this.player);
                    long position;
                    try {
                        // If getCurrentPosition throws, position falls back to 0, so Math.max
                        // keeps lastPosition; for example, lastPosition 1500 and a failed read
                        // store 1500.
                        position = wrapper.mediaPlayer.getCurrentPosition();
                    } catch (Throwable error) {
                        DensityUtils.logError("CSJ_VIDEO");
                        position = 0L;
                    }
                    MediaPlayer2.setLastPosition(this.player, Math.max(this.lastPosition, position));
                }
                DensityUtils.logDebug(MediaPlayer2.getPlayState(this.player) + "");
            } catch (Throwable error) {
                DensityUtils.logDebug("" + error);
            }
        }
        if (MediaPlayer2.getHandler(this.player) != null) {
            // The message is queued with zero delay and is skipped entirely when the player has no
            // handler.
            MediaPlayer2.getHandler(this.player).sendEmptyMessageDelayed(100, 0L);
        }
        DensityUtils.logDebug("[video] MediaPlayerProxy#start not first play ! sendMsg --> OP_START , video start to play !");
    }
}
