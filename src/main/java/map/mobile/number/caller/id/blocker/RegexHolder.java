/*
 * Holds an untyped, initially empty list of entries and a DEFAULT_FLAG constant set to 0 in the
 * static block.
 */
package map.mobile.number.caller.id.blocker;

import java.util.ArrayList;
import java.util.regex.Pattern;

public final class RegexHolder {
    public static final int DEFAULT_FLAG;
    public final ArrayList entries = new ArrayList();

    static {
        DEFAULT_FLAG = 0;
        Pattern.compile("");
    }
}
