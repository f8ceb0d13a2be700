package map.mobile.number.caller.id.blocker;

import org.json.JSONObject;

/** Compares two JSON trees by their text; two nulls are equal. */
public final class JsonComparator {
    private JsonComparator() {
    }

    public static boolean areEqual(JSONObject first, JSONObject second) {
        if (first == null || second == null) {
            return first == second;
        }
        return first.toString().equals(second.toString());
    }
}
