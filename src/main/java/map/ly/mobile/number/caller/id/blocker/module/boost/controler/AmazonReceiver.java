/*
 * Turns broadcasts from one music player package into a Player and keeps state between them. A
 * metadata broadcast replaces the inherited track, and a play-state broadcast sets the static
 * isPlaying flag. That flag becomes false only when the previous play state extra is 3.
 */
package map.ly.mobile.number.caller.id.blocker.module.boost.controler;

import android.os.Bundle;

import map.mobile.number.caller.id.blocker.MusicPlayerReceiver;

public class AmazonReceiver
        extends MusicPlayerReceiver {
    /**
     * Static, so the last play state is shared by every instance and reused for broadcasts that
     * carry none.
     */
    public static boolean isPlaying;

    public AmazonReceiver() {
        super("com.amazon.mp3", "Amazon Music");
    }


    @Override
    public final Player parsePlayer(Bundle extras, String action) {
        if ("com.amazon.mp3.metachanged".equals(action)) {
            track = new Track(extras.getString("com.amazon.mp3.track"),
                    extras.getString("com.amazon.mp3.artist"),
                    extras.getLong("com.amazon.mp3.albumId"));
        } else if ("com.amazon.mp3.playstatechanged".equals(action)) {

            if (extras.getInt("com.amazon.mp3.previous_playstate") == 3) {
                isPlaying = false;
            } else isPlaying = true;
        }

        // Any other action still returns a Player, built from the last known track and flag.
        return new Player(track, isPlaying, packageName);
    }
}
