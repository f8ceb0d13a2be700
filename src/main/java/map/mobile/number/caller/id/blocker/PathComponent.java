package map.mobile.number.caller.id.blocker;

import org.json.JSONObject;

/** One step of a codeless event's view path: the view's class and index and the texts it must match. */
public final class PathComponent {
    public final String className;
    public final int index;
    public final int id;
    public final String text;
    public final String tag;
    public final String description;
    public final String hint;
    public final int matchBitmask;

    public PathComponent(JSONObject component) {
        this.className = component.optString("class_name");
        this.index = component.optInt("index", -1);
        this.id = component.optInt("id");
        this.text = component.optString("text");
        this.tag = component.optString("tag");
        this.description = component.optString("description");
        this.hint = component.optString("hint");
        this.matchBitmask = component.optInt("match_bitmask");
    }
}
