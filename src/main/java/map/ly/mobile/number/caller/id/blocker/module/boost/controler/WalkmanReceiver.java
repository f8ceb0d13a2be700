/*
 * Turns a music-player broadcast into a Player snapshot for the package given to the super
 * constructor. The action decides whether playback is on, and the extras supply the track. A skip
 * keeps the playing state already stored in preferences. When playback starts and the stored
 * "player_session" value is 0, the session preferences are restored before the snapshot is
 * returned.
 */
package map.ly.mobile.number.caller.id.blocker.module.boost.controler;

import android.content.SharedPreferences;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Iterator;

import map.mobile.number.caller.id.blocker.CallbackAdapter;
import map.mobile.number.caller.id.blocker.ControllerCenter;
import map.mobile.number.caller.id.blocker.MusicPlayerReceiver;

public class WalkmanReceiver extends MusicPlayerReceiver {
    public WalkmanReceiver() {
        super("com.sonyericsson.music", "Walkman Sony Player");
    }

    @Override
    public final Player parsePlayer(Bundle bundle, String action) {
        boolean isPlaying;
        if (action.equals("com.sonyericsson.music.playbackcontrol.ACTION_TRACK_STARTED")) {
            isPlaying = true;
        } else if (action.equals("com.sonyericsson.music.playbackcontrol.ACTION_PAUSED") || action.equals("com.sonyericsson.music.TRACK_COMPLETED")) {
            isPlaying = false;
        } else if (action.equals("com.sonyericsson.music.playbackcontrol.ACTION_SKIPPED")) {
            Player prevPlayer = ControllerCenter.getPreferenceCenter(context).getPlayerState();
            if (prevPlayer != null) {
                isPlaying = prevPlayer.isPlaying();
            } else {
                isPlaying = false;
            }
        } else {
            isPlaying = false;
        }
        String artist = bundle.getString("ARTIST_NAME");
        String title = bundle.getString("TRACK_NAME");
        int albumId = bundle.getInt("ALBUM_ID");
        // The track field is replaced only when at least one name is present, so extras with
        // neither keep the previous track; a missing album id reads as 0 from the Bundle.
        if (artist != null || title != null) {
            track = new Track(title, artist, albumId);
        }
        // Only a start of playback, with "player_session" at 0 or absent, triggers the session
        // restore.
        if (isPlaying && ((SharedPreferences) ControllerCenter.getPreferenceCenter(context).target).getInt("player_session", 0) == 0) {
            ControllerCenter.getPreferenceCenter(context).restoreSessionPrefs();
            Iterator it = ((ArrayList) CallbackAdapter.getSingleton().target).iterator();
            while (it.hasNext()) {
                Object o = it.next();
                // Any non-null registered entry fails the cast
                if (o != null) {
                    throw new ClassCastException();
                }
            }
        }
        return new Player(track, isPlaying, packageName);
    }
}
