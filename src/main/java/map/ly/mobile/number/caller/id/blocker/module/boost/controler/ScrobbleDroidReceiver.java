/*
 * Registers one player package and display name with MusicPlayerReceiver and relies on the
 * inherited broadcast parsing for its broadcasts.
 */
package map.ly.mobile.number.caller.id.blocker.module.boost.controler;

import map.mobile.number.caller.id.blocker.MusicPlayerReceiver;

public class ScrobbleDroidReceiver
        extends MusicPlayerReceiver {
    public ScrobbleDroidReceiver() {
        super("net.jjc1138.android.scrobbler", "ScrobbleDroid Player");
    }

}
