package map.mobile.number.caller.id.blocker;

import org.json.JSONException;
import org.json.JSONObject;

/** Writes a view's on-screen rectangle as JSON (x, y, width, height). */
public final class ViewRects {
    public static JSONObject rectToJson(int x, int y, int width, int height) {
        JSONObject json = new JSONObject();
        try {
            json.put("x", x);
            json.put("y", y);
            json.put("width", width);
            json.put("height", height);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }
}
