/*
 * Builds a Player from a media-center broadcast and keeps the previous track unless an artist or
 * title is sent. The player is named by the app extra, or by this receiver's package when that
 * extra is absent.
 */
package map.ly.mobile.number.caller.id.blocker.module.boost.controler;

import android.os.Bundle;

import map.mobile.number.caller.id.blocker.MusicPlayerReceiver;

public class HuaweiReceiver
        extends MusicPlayerReceiver {
    public HuaweiReceiver() {
        super("com.android.mediacenter", "Huawei Music Player");
    }


    @Override
    public final Player parsePlayer(Bundle extras, String action) {
        // The key here is camel-case isPlaying, and a missing value counts as stopped.
        boolean playing = extras.getBoolean("isPlaying", false);
        String artist = extras.getString("artist");
        String trackName = extras.getString("track");
        String app = extras.getString("app");
        long l = extras.getLong("albumId");

        if (artist != null || trackName != null) {

            track = new Track(trackName, artist, l);
        }

        String playerPackage = app;

        if (app == null) {

            playerPackage = packageName;
        }

        return new Player(track, playing, playerPackage);
    }
}
