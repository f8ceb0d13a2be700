/*
 * Registers one player package and display name with MusicPlayerReceiver and uses the inherited
 * broadcast parsing.
 */
package map.ly.mobile.number.caller.id.blocker.module.boost.controler;

import map.mobile.number.caller.id.blocker.MusicPlayerReceiver;

public class LGReceiver
        extends MusicPlayerReceiver {
    public LGReceiver() {
        super("com.lge.music", "LG Player");
    }
}
