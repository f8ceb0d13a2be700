package map.mobile.number.caller.id.blocker;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Loads the saved location entries kept under prefKey (MultiTaskRunnable kind 10); state becomes 2
 * when there is nothing to load.
 */
public final class AppRunner {
    public static final Object Companion = new Object();
    public final AtomicInteger state = new AtomicInteger();
    public final String prefKey;

    public AppRunner(String prefKey) {
        this.prefKey = prefKey;
    }

    /** The entries of the stored JSON array; none when the text is not such an array. */
    public ArrayList<LocationFields> parseItems(String payload, Object prefs) {
        ArrayList<LocationFields> items = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(payload);
            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.getJSONObject(i);
                LocationFields item = new LocationFields();
                item.userId = obj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                item.token = obj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                item.code = obj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                item.userName = obj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                item.avatarColor = obj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                items.add(item);
            }
        } catch (JSONException e) {
            items.clear();
        }
        return items;
    }
}
