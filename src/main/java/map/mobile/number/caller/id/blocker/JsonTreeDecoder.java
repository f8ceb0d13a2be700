package map.mobile.number.caller.id.blocker;

import kotlinx.serialization.json.JsonElement;

/** Base of the decoders that read a JSON tree (kotlinx's AbstractJsonTreeDecoder): elements are found by tag in the current element. */
public abstract class JsonTreeDecoder {
    public final JsonConfiguration json;

    public JsonTreeDecoder(JsonConfiguration json) {
        this.json = json;
    }

    public abstract JsonElement getElementByTag(String tag);

    public abstract String elementName(TypeSchema desc, int index);

    public abstract JsonElement currentElement();

    public abstract int decodeElementIndex(TypeSchema descriptor);
}
