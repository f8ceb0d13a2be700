/*
 * Wraps a Long in a one-entry JSONObject, falling back to an empty object if put throws.
 */
package map.mobile.number.caller.id.blocker;

import org.json.JSONObject;

public abstract class JsonUtils {
    static {
    }

    public static JSONObject toJson(Long epocTimes) {
        try {
            return (new JSONObject()).put("", epocTimes);
        } catch (Exception e) {
            return new JSONObject();
        }
    }
}
