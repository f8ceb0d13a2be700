/*
 * Registers one player package and display name with MusicPlayerReceiver and relies on the
 * inherited broadcast parsing.
 */
package map.ly.mobile.number.caller.id.blocker.module.boost.controler;

import map.mobile.number.caller.id.blocker.MusicPlayerReceiver;

public class MusixmatchReceiver
        extends MusicPlayerReceiver {
    public MusixmatchReceiver() {
        super("com.musixmatch.android.lyrify", "MusiXmatch Player");
    }

}
