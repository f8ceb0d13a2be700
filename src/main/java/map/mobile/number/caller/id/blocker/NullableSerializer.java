/*
 * Wraps a ValueSerializer so that null can be written and read. serialize encodes null for a null
 * value and delegates otherwise. deserialize returns null unless reader.hasValue() is true. The
 * descriptor wraps the inner serializer's descriptor in a NullableTypeDescriptor once, at
 * construction.
 */
package map.mobile.number.caller.id.blocker;

public final class NullableSerializer implements Deserializer {
   public final ValueSerializer serializer;
   public final NullableTypeDescriptor descriptor;

   public NullableSerializer(ValueSerializer serializer) {
      Objects2.checkParameterNotNull(serializer, "serializer");
      this.serializer = serializer;
      this.descriptor = new NullableTypeDescriptor(serializer.getDescriptor());
   }

   @Override
   public Object deserialize(ValueReader reader) {
      return reader.hasValue() ? reader.readObject(this.serializer) : null;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null) {
         // Requires exactly the same runtime class, which lets the cast below succeed; two
         // wrappers are then equal when their inner serializers are.
         if (!ClassReference3.forClass(NullableSerializer.class).equals(ClassReference3.forClass(other.getClass()))) {
            return false;
         } else {
            ValueSerializer ownSerializer = this.serializer;
            NullableSerializer that = (NullableSerializer)other;
            if (!Objects2.areEqual(ownSerializer, that.serializer)) {
               return false;
            }

            return true;
         }
      } else {
         return false;
      }
   }

   @Override
   public TypeSchema getDescriptor() {
      return this.descriptor;
   }

   @Override
   public int hashCode() {
      // Matches equals, which depends only on the inner serializer.
      return this.serializer.hashCode();
   }

   @Override
   public void serialize(Encoder writer, Object value) {
      if (value != null) {
         writer.encodeSerializableValue(this.serializer, value);
      } else {
         writer.encodeNull();
      }
   }
}
