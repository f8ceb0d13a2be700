/*
 * Decodes the elements of a JsonArray in order. decodeElementIndex hands out positions,
 * elementName turns each position into a decimal tag, and getElementByTag parses that tag back to
 * fetch the element.
 */
package map.mobile.number.caller.id.blocker;

import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;

public final class JsonArrayDecoder extends JsonTreeDecoder {
    public final JsonArray value;
    public final int size;
    public int index;

    public JsonArrayDecoder(JsonConfiguration json, JsonArray value) {
        super(json);
        Objects2.checkParameterNotNull(json, "json");
        Objects2.checkParameterNotNull(value, "value");
        this.value = value;
        this.size = value.size();
        // -1 means no element has been handed out yet.
        this.index = -1;
    }

    @Override
    public final JsonElement getElementByTag(String tag) {
        Objects2.checkParameterNotNull(tag, "tag");
        // A non-numeric tag throws NumberFormatException, and an out-of-range one fails in the
        // list lookup.
        int index = Integer.parseInt(tag);
        return this.value.get(index);
    }

    @Override
    public final String elementName(TypeSchema desc, int index) {
        Objects2.checkParameterNotNull(desc, "desc");
        return String.valueOf(index);
    }

    @Override
    public final JsonElement currentElement() {
        return this.value;
    }

    @Override
    public final int decodeElementIndex(TypeSchema descriptor) {
        Objects2.checkParameterNotNull(descriptor, "descriptor");
        int index;
        // Yields 0 through size-1, then -1 on every later call; for size 2 the calls return 0, 1,
        // -1, -1.
        if (this.index < this.size - 1) {
            index = this.index + 1;
            this.index = index;
        } else {
            index = -1;
        }

        return index;
    }
}
