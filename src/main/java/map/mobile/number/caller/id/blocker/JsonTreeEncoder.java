package map.mobile.number.caller.id.blocker;

import java.util.ArrayList;

import kotlinx.serialization.json.JsonElement;

/** Base of the encoders that build a JSON tree (kotlinx's AbstractJsonTreeEncoder): the stack of element tags and where a finished element goes. */
public abstract class JsonTreeEncoder {
    public final ArrayList<String> tags = new ArrayList<>();

    /** Puts element under key in the structure being built. */
    public abstract void putElement(String key, JsonElement element);
}
