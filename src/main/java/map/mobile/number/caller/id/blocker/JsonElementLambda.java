/*
 * Single Function1 class whose behavior is picked by caseId, serving as builder actions,
 * formatters and lookups for JSON serialization. The five shared constants cover ids 0 to 4.
 * invoke casts its argument to the type that case expects, so an argument of the wrong type throws
 * ClassCastException.
 */
package map.mobile.number.caller.id.blocker;

import java.util.Map;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.json.JsonElement;

public final class JsonElementLambda extends Lambda implements Function1<Object, Object> {
    public static final JsonElementLambda PRIMITIVE_DESCRIPTOR_BUILDER =
            new JsonElementLambda(1, 0);
    public static final JsonElementLambda MAP_ENTRY_FORMATTER =
            new JsonElementLambda(1, 1);
    public static final JsonElementLambda SERIALIZER_BUILDER =
            new JsonElementLambda(1, 2);
    public static final JsonElementLambda DESCRIPTOR_LOOKUP =
            new JsonElementLambda(1, 3);
    public static final JsonElementLambda NULLABLE_LOOKUP =
            new JsonElementLambda(1, 4);
    public final int caseId;

    public JsonElementLambda(int arity, int caseId) {
        super(arity);
        this.caseId = caseId;
    }

    @Override
    public final Object invoke(final Object p1) {
        switch (caseId) {
            case 0: {
                // Registers one descriptor element for each JSON element kind, each wrapped in a
                // DelegatingDescriptor, in the order primitive, null, literal, object, array.
                DescriptorBuilder buildSerialDescriptor = (DescriptorBuilder) p1;
                Objects2.checkParameterNotNull(buildSerialDescriptor, "$this$buildSerialDescriptor");
                DescriptorBuilder.element(buildSerialDescriptor, "JsonPrimitive", new DelegatingDescriptor(JsonDescriptors.PRIMITIVE));
                DescriptorBuilder.element(buildSerialDescriptor, "JsonNull", new DelegatingDescriptor(JsonDescriptors.NULL));
                DescriptorBuilder.element(buildSerialDescriptor, "JsonLiteral", new DelegatingDescriptor(JsonDescriptors.LITERAL));
                DescriptorBuilder.element(buildSerialDescriptor, "JsonObject", new DelegatingDescriptor(JsonDescriptors.OBJECT));
                DescriptorBuilder.element(buildSerialDescriptor, "JsonArray", new DelegatingDescriptor(JsonDescriptors.ARRAY));
                return Unit.INSTANCE;
            }
            case 1: {
                // Formats one map entry as the escaped key, a colon, then the element's toString
                // text; the key must be a String and the value a JsonElement, or the casts throw.
                Map.Entry entry = (Map.Entry) p1;
                Objects2.checkParameterNotNull(entry, "<name for destructuring parameter 0>");
                final String key = (String) entry.getKey();
                final JsonElement json = (JsonElement) entry.getValue();
                StringBuilder sb = new StringBuilder();
                JsonEscapeTable.appendEscaped(sb, key);
                sb.append(':');
                sb.append(json);
                String robuf = sb.toString();
                Objects2.checkExpressionNotNull(robuf, "StringBuilder().apply(builderAction).toString()");
                return robuf;
            }
            case 2:
                // Only checks that the builder is non-null and adds no elements, so the descriptor
                // stays empty.
                Objects2.checkParameterNotNull(((DescriptorBuilder) p1), "");
                return Unit.INSTANCE;
            case 3: {
                CombinedCallback it = (CombinedCallback) p1;
                Objects2.checkParameterNotNull(it, "");
                // Tries AppStateChecker first and falls back to the static serializers map keyed
                // by the same object; returns null when neither one knows it.
                ValueSerializer serializer = AppStateChecker.lookupSerializer(it);
                if (serializer == null) {
                    serializer = (ValueSerializer) ((Map) SerializerRegistry.serializers).get(it);
                }
                return serializer;
            }
            // Handles id 4 and any other id: it runs the same two-step lookup as case 3, then
            // unwraps the serializer it finds, and returns null when none is found.
            default: {
                CombinedCallback it = (CombinedCallback) p1;
                Objects2.checkParameterNotNull(it, "");
                ValueSerializer si = AppStateChecker.lookupSerializer(it);
                if (si == null) {
                    si = (ValueSerializer) ((Map) SerializerRegistry.serializers).get(it);
                }
                if (si != null) {
                    return ResultKt.unwrapDeserializer(si);
                }
                break;
            }
        }
        return null;
    }
}
