package map.mobile.number.caller.id.blocker;

public final class JsonElementSerializer
implements RawValueScanner {
    public static final JsonElementSerializer INSTANCE = new JsonElementSerializer();
    /**
     * Built once and shared by INSTANCE.
     */
    public static final ClassTypeDescriptor descriptor = DescriptorBuilders.buildDescriptor("kotlinx.serialization.json.JsonElement", DescriptorKinds.ELEMENT_KIND, new TypeDescriptor[0], ElementDescriptorBuilders.JSON_ELEMENT_BUILDER);

    @Override
    public final TypeDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(ValueReader reader) {
        return JsonCodecs.asJsonDecoder(reader).decodeJsonElement();
    }

    @Override
    public final void serialize(ValueWriter writer, Object value) {
        JsonElementBase element = (JsonElementBase) value;
        // A null value fails here, before any encoding.
        Objects2.checkParameterNotNull(element, "value");
        JsonCodecs.asJsonEncoder(writer);
        // Dispatches on the subtype. An element that is none of the three kinds writes nothing.
        if (element instanceof JsonPrimitiveElement) {
            writer.encodeValue(JsonPrimitiveElementSerializer.INSTANCE, element);
            return;
        }
        if (element instanceof JsonObjectElement) {
            writer.encodeValue(JsonObjectElementSerializer.INSTANCE, element);
            return;
        }
        if (element instanceof JsonArrayElement) {
            writer.encodeValue(JsonArrayElementSerializer.INSTANCE, element);
        }
    }
}
