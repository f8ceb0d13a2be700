package map.mobile.number.caller.id.blocker;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import map.ly.mobile.number.caller.id.blocker.module.boost.controler.Player;
import map.ly.mobile.number.caller.id.blocker.module.boost.controler.Track;

/**
 * Base of the music-app receivers: turns a player's broadcast into a Player and stores it in the
 * controller preferences (read back by ControllerCenter.getPlayerState), where the booster screen
 * picks up the track.
 */
public abstract class MusicPlayerReceiver extends BroadcastReceiver {
    public final String packageName;
    public final String playerName;
    public Track track;
    public Context context;

    public MusicPlayerReceiver(String packageName, String playerName) {
        this.packageName = packageName;
        this.playerName = playerName;
    }

    /** The common broadcast shape: "track", "artist", "albumId" and a "playing" flag. */
    public Player parsePlayer(Bundle extras, String action) {
        String artist = extras.getString("artist");
        String trackName = extras.getString("track");
        if (artist != null || trackName != null) {
            track = new Track(trackName, artist, extras.getLong("albumId"));
        }
        return new Player(track, extras.getBoolean("playing"), packageName);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        this.context = context;
        Bundle extras = intent.getExtras();
        if (extras == null) {
            return;
        }
        Player player = parsePlayer(extras, intent.getAction());
        if (player == null) {
            return;
        }
        Track current = player.getTrack();
        ((android.content.SharedPreferences) ControllerCenter.getPreferenceCenter(context).target).edit()
                .putString("player_pkg_name", player.getPlayerPackageName())
                .putBoolean("player_state", player.isPlaying())
                .putString("track_title", current == null ? null : current.getSongName())
                .putString("track_artist", current == null ? null : current.getArtist())
                .putLong("track_album_id", current == null ? 0 : current.getAlbumId())
                .commit();
    }
}
