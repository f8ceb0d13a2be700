/*
 * Serializes JsonPrimitive values for JSON formats only. Decoding reads a whole JsonElement and
 * accepts it only if it is a primitive. Encoding hands the value to the library's own serializers
 * for JsonNull or for literals. The descriptor is built once, under the JsonPrimitive type name,
 * and every use goes through the shared INSTANCE.
 */
package map.mobile.number.caller.id.blocker;

import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonLiteral;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonNullSerializer;
import kotlinx.serialization.json.JsonPrimitive;

public final class JsonPrimitiveSerializer implements ValueSerializer {

   public static final TypeSchema descriptor = DataStoreHolder.buildDescriptor("kotlinx.serialization.json.JsonPrimitive", EventState.Done, new TypeSchema[0], JsonElementLambda.SERIALIZER_BUILDER);
   /**
    * Single shared instance; the class keeps no state of its own.
    */
   public static final JsonPrimitiveSerializer INSTANCE = new JsonPrimitiveSerializer();

   @Override
   public final Object deserialize(ValueReader decoder) {
      // The whole element is read first, so an object or array is consumed before it is rejected.
      JsonElement element = AppUtils2.asJsonDecoder((Decoder) decoder).decodeJsonElement();
      JsonPrimitive primitive;
      if (element instanceof JsonPrimitive) {
         primitive = (JsonPrimitive) element;
      } else {
         // Objects and arrays end up here: the error names the element's class and carries its
         // text, with offset -1.
         throw StringDecoder.jsonError("Unexpected JSON element, expected JsonPrimitive, had " + ClassReference3.describe(element.getClass()), element.toString(), -1);
      }

      return primitive;
   }

   @Override
   public final TypeSchema getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      JsonPrimitive primitive = (JsonPrimitive) value;
      Objects2.checkParameterNotNull(primitive, "value");
      // Its return value is not used; the encoder is cast directly in the calls below.
      AppUtils2.asJsonEncoder((kotlinx.serialization.encoding.Encoder) encoder);
      // JsonNull is tested first because it is also a JsonPrimitive. Every other primitive is
      // written as a literal, so it must be a JsonLiteral or the cast throws.
      if (primitive instanceof JsonNull) {
         ((kotlinx.serialization.encoding.Encoder) encoder).encodeSerializableValue(JsonNullSerializer.INSTANCE, JsonNull.INSTANCE);
      } else {
         ((kotlinx.serialization.encoding.Encoder) encoder).encodeSerializableValue(kotlinx.serialization.json.JsonPrimitiveSerializer.INSTANCE, (JsonLiteral) primitive);
      }

   }
}
