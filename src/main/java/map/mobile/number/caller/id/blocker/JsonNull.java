/*
 * The single JSON null, shared through INSTANCE; its content, and so its toString, is the text
 * null.
 */
package map.mobile.number.caller.id.blocker;

/**
 * The JSON null value.
 */
public final class JsonNull extends JsonPrimitiveElement {
    public static final JsonNull INSTANCE = new JsonNull();

    private JsonNull() {
    }

    @Override
    public String getContent() {
        return "null";
    }
}
