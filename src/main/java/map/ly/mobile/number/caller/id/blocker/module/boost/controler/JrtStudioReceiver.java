/*
 * Builds a Player from one player's broadcast and keeps the previous track unless an artist or
 * title arrives. When the player reports playing, it restores the session preferences through
 * ControllerCenter and walks the registered callback list before returning the Player, which
 * always carries this receiver's package name.
 */
package map.ly.mobile.number.caller.id.blocker.module.boost.controler;

import android.os.Bundle;

import java.util.ArrayList;

import map.mobile.number.caller.id.blocker.CallbackAdapter;
import map.mobile.number.caller.id.blocker.ControllerCenter;
import map.mobile.number.caller.id.blocker.MusicPlayerReceiver;

public class JrtStudioReceiver
        extends MusicPlayerReceiver {
    public JrtStudioReceiver() {
        super("com.jrtstudio.music", "Player Blue Note");
    }


    @Override
    public final Player parsePlayer(Bundle extras, String action) {
        // Read with no default, so an absent extra gives false.
        boolean playing = extras.getBoolean("playing");
        String artist = extras.getString("artist");
        String trackName = extras.getString("track");
        // This sender's key is albumID with a capital D. Under any other spelling, getLong returns
        // 0.
        long l = extras.getLong("albumID");
        if (artist != null || trackName != null) {

            track = new Track(trackName, artist, l);
        }

        if (playing) {

            ControllerCenter.getPreferenceCenter(context).restoreSessionPrefs();

            // any registered entry fails the expected cast
            for (Object listener : (ArrayList) CallbackAdapter.getSingleton().target) {
                if (listener != null) {
                    throw new ClassCastException();
                }
            }
        }

        return new Player(track, playing, packageName);
    }
}
