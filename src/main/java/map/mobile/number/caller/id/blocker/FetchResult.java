package map.mobile.number.caller.id.blocker;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** One set of remote config values (fetched, activated or defaults): the key/value configs, the A/B experiments sent with them, and when they were fetched. */
public final class FetchResult {
    public final JSONObject values;
    public final JSONArray entries;
    public final Date fetchTime;

    public FetchResult(JSONObject values, JSONArray entries, Date fetchTime) {
        this.values = values;
        this.entries = entries;
        this.fetchTime = fetchTime;
    }

    public String toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("configs_key", this.values);
        json.put("fetch_time_key", this.fetchTime.getTime());
        json.put("abt_experiments_key", this.entries);
        return json.toString();
    }

    public static FetchResult fromJson(String text) throws JSONException {
        JSONObject json = new JSONObject(text);
        JSONArray entries = json.optJSONArray("abt_experiments_key");
        return new FetchResult(json.getJSONObject("configs_key"), entries == null ? new JSONArray() : entries,
                new Date(json.getLong("fetch_time_key")));
    }
}
