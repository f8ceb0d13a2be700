package map.mobile.number.caller.id.blocker;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/** A parameter of a codeless event: its name, and a fixed value or the view path its value is read from. */
public final class MappingParameter {
    public final String name;
    public final String value;
    public final ArrayList path = new ArrayList();
    public final String pathType;

    public MappingParameter(JSONObject parameter) throws JSONException {
        this.name = parameter.getString("name");
        this.value = parameter.optString("value");
        JSONArray jsonPath = parameter.optJSONArray("path");
        if (jsonPath != null) {
            for (int i = 0; i < jsonPath.length(); i++) {
                this.path.add(new PathComponent(jsonPath.getJSONObject(i)));
            }
        }
        this.pathType = parameter.optString("path_type", "absolute");
    }
}
