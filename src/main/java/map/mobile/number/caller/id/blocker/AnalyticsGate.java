package map.mobile.number.caller.id.blocker;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/** Checks which analytics origins and user-property names the app may set. */
public abstract class AnalyticsGate {
    /** Origins that the analytics SDK reserves for itself. */
    public static final Set allowedKeys = new HashSet<>(Arrays.asList("app", "am", "auto"));

    /** True when the origin is given and the name is a valid, non-reserved user-property name. */
    public static boolean isAllowed(String origin, String name) {
        if (origin == null || origin.isEmpty() || name == null || name.isEmpty() || name.length() > 24) {
            return false;
        }
        if (name.startsWith("firebase_") || name.startsWith("google_") || name.startsWith("ga_")
                || !Character.isLetter(name.charAt(0))) {
            return false;
        }
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            if (!Character.isLetterOrDigit(c) && c != '_') {
                return false;
            }
        }
        return true;
    }
}
