package map.mobile.number.caller.id.blocker;

/**
 * A JSON primitive (kotlinx's JsonPrimitive): a text, number or boolean literal, or null, with its content as text.
 */
public abstract class JsonPrimitiveElement extends ValueHolder {
    public abstract String getContent();

    @Override
    public String toString() {
        return getContent();
    }
}
