/*
 * Holds a public, initially empty raw ArrayList that callers fill and read directly.
 */
package map.mobile.number.caller.id.blocker;

import java.util.ArrayList;
import java.util.regex.Pattern;

public final class AlphanumericFilter {
    public final ArrayList items = new ArrayList();

    static {
        Pattern.compile("^[a-zA-Z0-9 ]+$");
    }
}
