/*
 * Gives each JSON element kind a supplier of its serial descriptor, picked by kind. Suppliers let
 * the object and array descriptors name JsonElementSerializer's descriptor only when invoked.
 */
package map.mobile.number.caller.id.blocker;

/** Suppliers of the JSON element kinds' descriptors, read lazily as JsonElementSerializer's descriptor refers back to itself. */
public final class JsonDescriptors extends Lambda implements Supplier2<Object> {
    public static final JsonDescriptors PRIMITIVE = new JsonDescriptors(0);
    public static final JsonDescriptors NULL = new JsonDescriptors(1);
    public static final JsonDescriptors LITERAL = new JsonDescriptors(2);
    public static final JsonDescriptors OBJECT = new JsonDescriptors(3);
    public static final JsonDescriptors ARRAY = new JsonDescriptors(4);
    public final int kind;

    public JsonDescriptors(int kind) {
        super(0);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Only kind 0 returns a shared field; kinds 1 to 3 and the default build a new descriptor
        // on every call.
        switch (kind) {
            case 0:
                return JsonPrimitiveSerializer.descriptor;
            case 1:
                // Null is described as an enum kind with no elements.
                return DataStoreHolder.buildDescriptor("kotlinx.serialization.json.JsonNull", SerialKinds.ENUM, new TypeSchema[0], JsonElementLambda.SERIALIZER_BUILDER);
            case 2:
                return new PrimitiveTypeSchema("kotlinx.serialization.json.JsonLiteral", EventState.Done);
            case 3:
                // An object is described with string keys and JSON element values.
                return new CollectionDescriptor("kotlinx.serialization.json.JsonObject", SizeClass.LARGE, PrimitiveDescriptors.STRING, JsonElementSerializer.descriptor);
            // Any kind other than 0 to 3, not just 4, yields the array descriptor.
            default:
                return new CollectionDescriptor("kotlinx.serialization.json.JsonArray", SizeClass.MEDIUM, JsonElementSerializer.descriptor);
        }
    }
}
