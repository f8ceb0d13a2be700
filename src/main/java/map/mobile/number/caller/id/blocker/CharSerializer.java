/*
 * Serializes Char values through one shared singleton and describes them with a primitive schema
 * named kotlin.Char.
 */
package map.mobile.number.caller.id.blocker;

public final class CharSerializer implements ValueSerializer {
   public static final CharSerializer INSTANCE = new CharSerializer();
   public static final PrimitiveTypeSchema DESCRIPTOR = new PrimitiveTypeSchema("kotlin.Char", EventState.Success);

   @Override
   public final TypeSchema getDescriptor() {
      return DESCRIPTOR;
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      // Unboxes the value as a Character, so passing any other type throws ClassCastException.
      encoder.encodeChar((Character) value);
   }

   @Override
   public final Object deserialize(ValueReader decoder) {
      return decoder.readChar();
   }
}
