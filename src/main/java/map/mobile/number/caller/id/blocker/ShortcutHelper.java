/*
 * Static pass-through that hands a shortcut list unchanged to ShortcutManager.addDynamicShortcuts.
 */
package map.mobile.number.caller.id.blocker;

import android.content.pm.ShortcutManager;

import java.util.List;

public abstract class ShortcutHelper {
    public static void addDynamicShortcuts(ShortcutManager shortcutManager, List list) {
        shortcutManager.addDynamicShortcuts(list);
    }
}
