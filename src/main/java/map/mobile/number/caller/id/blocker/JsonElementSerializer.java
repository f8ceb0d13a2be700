/*
 * Serializer singleton for kotlinx JSON elements. Deserializing delegates to the JSON decoder's
 * decodeJsonElement, and serializing dispatches on the element's concrete subtype to the matching
 * library serializer.
 */
package map.mobile.number.caller.id.blocker;

import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonArraySerializer;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonObjectSerializer;
import kotlinx.serialization.json.JsonPrimitive;

public final class JsonElementSerializer
implements ValueSerializer {
    public static final JsonElementSerializer INSTANCE = new JsonElementSerializer();
    /**
     * The descriptor is built once under the JsonElement serial name, with no child schemas and a
     * primitive-descriptor builder lambda.
     */
    public static final TypeSchema descriptor = DataStoreHolder.buildDescriptor("kotlinx.serialization.json.JsonElement", SingletonDispatcher.io, new TypeSchema[0], JsonElementLambda.PRIMITIVE_DESCRIPTOR_BUILDER);

    @Override
    public final TypeSchema getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(ValueReader reader) {
        // The reader must be usable as a kotlinx Decoder, and the JSON view of it returns the
        // whole element tree.
        return AppUtils2.asJsonDecoder((Decoder) reader).decodeJsonElement();
    }

    @Override
    public final void serialize(Encoder writer, Object value) {
        JsonElement element = (JsonElement) value;
        // Null values are rejected by the not-null check before any dispatch.
        Objects2.checkParameterNotNull(element, "value");
        AppUtils2.asJsonEncoder((kotlinx.serialization.encoding.Encoder) writer);
        // Checks subtypes in order: primitive, then object, then array. Each match writes through
        // its own serializer and returns immediately.
        if (element instanceof JsonPrimitive) {
            writer.encodeSerializableValue(JsonPrimitiveSerializer.INSTANCE, element);
            return;
        }
        if (element instanceof JsonObject) {
            ((kotlinx.serialization.encoding.Encoder) writer).encodeSerializableValue(JsonObjectSerializer.INSTANCE, (JsonObject) element);
            return;
        }
        if (element instanceof JsonArray) {
            ((kotlinx.serialization.encoding.Encoder) writer).encodeSerializableValue(JsonArraySerializer.INSTANCE, (JsonArray) element);
        }
    }
}
