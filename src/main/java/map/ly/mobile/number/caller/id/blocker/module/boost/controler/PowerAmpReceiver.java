/*
 * Builds a Player only from broadcasts whose source extra equals this player's own package. Every
 * other broadcast, including one with no source, returns null, so callers must handle null. The
 * previous track is kept unless an artist or title is present. When the player is playing and the
 * stored player_session preference is 0 or missing, the session preferences are restored and the
 * registered callback list is walked.
 */
package map.ly.mobile.number.caller.id.blocker.module.boost.controler;

import android.content.SharedPreferences;
import android.os.Bundle;

import java.util.ArrayList;

import map.mobile.number.caller.id.blocker.CallbackAdapter;
import map.mobile.number.caller.id.blocker.ControllerCenter;
import map.mobile.number.caller.id.blocker.MusicPlayerReceiver;

public class PowerAmpReceiver
        extends MusicPlayerReceiver {
    public PowerAmpReceiver() {
        super("com.maxmpz.audioplayer", "PowerAmp Player");
    }


    @Override
    public final Player parsePlayer(Bundle extras, String action) {
        String source = extras.getString("com.maxmpz.audioplayer.source");

        if (source != null && source.equals("com.maxmpz.audioplayer")) {
            boolean playing = extras.getBoolean("playing");
            String artist = extras.getString("artist");
            String trackName = extras.getString("track");
            long l = extras.getLong("albumId");
            if (artist != null || trackName != null) {
                track = new Track(trackName, artist, l);
            }

            // Reads player_session straight from the SharedPreferences held by the preference
            // center. A missing key counts as 0, and any non-zero stored session skips the
            // restore.
            if (playing && ((SharedPreferences) ControllerCenter
                    .getPreferenceCenter(context).target).getInt("player_session", 0) == 0) {
                ControllerCenter.getPreferenceCenter(context).restoreSessionPrefs();

                // any registered entry fails the expected cast
                for (Object listener : (ArrayList) CallbackAdapter.getSingleton().target) {
                    if (listener != null) {
                        throw new ClassCastException();
                    }
                }
            }
            // The Player always carries this receiver's package name, not the source extra.
            return new Player(track, playing, packageName);
        }
        return null;
    }
}
