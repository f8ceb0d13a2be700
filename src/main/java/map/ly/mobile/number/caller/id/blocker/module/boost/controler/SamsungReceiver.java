/*
 * Registers one player package and display name with MusicPlayerReceiver and uses the inherited
 * broadcast parsing.
 */
package map.ly.mobile.number.caller.id.blocker.module.boost.controler;

import map.mobile.number.caller.id.blocker.MusicPlayerReceiver;

public class SamsungReceiver
        extends MusicPlayerReceiver {
    public SamsungReceiver() {
        super("com.samsung.music", "Samsung Player");
    }

}
