/*
 * Builds a Player from a broadcast carrying an isPlaying flag, which defaults to stopped, plus
 * artist, track and album id. The previous track is kept when neither artist nor track is sent.
 */
package map.ly.mobile.number.caller.id.blocker.module.boost.controler;

import android.os.Bundle;

import map.mobile.number.caller.id.blocker.MusicPlayerReceiver;

public class RdioMusicReceiver
        extends MusicPlayerReceiver {
    public RdioMusicReceiver() {
        super("com.rdio.android", "Rdio Player");
    }


    @Override
    public final Player parsePlayer(Bundle extras, String action) {
        boolean playing = extras.getBoolean("isPlaying", false);
        String artist = extras.getString("artist");
        String trackName = extras.getString("track");
        long l = extras.getLong("albumId");
        if (artist != null || trackName != null) {
            track = new Track(trackName, artist, l);
        }

        return new Player(track, playing, packageName);
    }
}
