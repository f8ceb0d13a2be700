/*
 * Process-wide static state: a boolean flag that is false until set, and a shared set that starts
 * empty.
 */
package map.mobile.number.caller.id.blocker;

import java.util.HashSet;

public final class FlagHolder {
    public static final FlagHolder INSTANCE = new FlagHolder();
    public static boolean enabled;
    public static HashSet registry;

    static {
        registry = new HashSet();
    }
}
