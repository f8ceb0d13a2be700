/*
 * Combines two kinds of broadcast into one Player. A metadata broadcast may replace the track,
 * whose album id is always 0 here, and a playback broadcast sets the static isPlaying flag. Every
 * action uses the latest stored flag. When that flag is true, the session preferences are restored
 * and the registered callback list is walked before the Player is returned.
 */
package map.ly.mobile.number.caller.id.blocker.module.boost.controler;

import android.os.Bundle;

import java.util.ArrayList;

import map.mobile.number.caller.id.blocker.CallbackAdapter;
import map.mobile.number.caller.id.blocker.ControllerCenter;
import map.mobile.number.caller.id.blocker.MusicPlayerReceiver;

public class SpotifyReceiver
        extends MusicPlayerReceiver {
    /**
     * Static, so the flag from a playback broadcast carries over to later metadata broadcasts and
     * is shared by all instances.
     */
    public static boolean isPlaying;

    public SpotifyReceiver() {
        super("com.spotify.music", "Spotify Player");
    }


    @Override
    public final Player parsePlayer(Bundle extras, String action) {
        if ("com.spotify.music.metadatachanged".equals(action)) {
            String artist = extras.getString("artist");
            String trackName = extras.getString("track");

            if (artist != null || trackName != null) {

                // This sender gives no album id, so 0 is stored.
                track = new Track(trackName, artist, 0L);
            }
        }

        if ("com.spotify.music.playbackstatechanged".equals(action)) {

            isPlaying = extras.getBoolean("playing");
        }

        // Checked for every action, so a metadata broadcast that arrives while playing also
        // restores the session preferences.
        if (isPlaying) {
            ControllerCenter.getPreferenceCenter(context).restoreSessionPrefs();

            // any registered entry fails the expected cast
            for (Object listener : (ArrayList) CallbackAdapter.getSingleton().target) {
                if (listener != null) {
                    throw new ClassCastException();
                }
            }
        }

        return new Player(track, isPlaying, packageName);
    }
}
