/*
 * Builds a Player from a generic music broadcast. The play flag comes from an int play state for
 * one specific sending package and from a boolean for all others. The app extra, when present,
 * replaces this receiver's package name.
 */
package map.ly.mobile.number.caller.id.blocker.module.boost.controler;

import android.os.Bundle;

import map.mobile.number.caller.id.blocker.MusicPlayerReceiver;

public class AndroidMusicReceiver
        extends MusicPlayerReceiver {
    public AndroidMusicReceiver() {
        super("com.android.music", "Android Music Player");
    }


    @Override
    public final Player parsePlayer(Bundle extras, String action) {

        String sourcePackage = extras.getString("android.media.extra.PACKAGE_NAME");
        boolean playing;

        // Only this one sending package is read as an int compared with 3. Every other sender uses
        // the boolean playing extra, which is false when absent.
        if (sourcePackage != null && sourcePackage.equals("com.meizu.media.music"))
            playing = extras.getInt("playstate") == 3;
        else
            playing = extras.getBoolean("playing");

        String artist = extras.getString("artist");
        String trackName = extras.getString("track");
        String app = extras.getString("app");
        long l = extras.getLong("albumId");

        // When both artist and track are missing, the previous track is kept, so a broadcast that
        // only changes state does not blank it.
        if (artist != null || trackName != null) {

            track = new Track(trackName, artist, l);
        }

        if (app == null) {

            app = packageName;
        }

        return new Player(track, playing, app);
    }
}
