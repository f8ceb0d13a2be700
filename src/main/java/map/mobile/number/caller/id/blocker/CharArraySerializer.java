/*
 * Serializes char arrays for ArraySerializerBase, one char element at a time through the shared
 * descriptor. Decoding appends chars to a growable CharArrayBuilder, and encoding writes the first
 * size chars in index order.
 */
package map.mobile.number.caller.id.blocker;

public final class CharArraySerializer extends ArraySerializerBase {
   public static final CharArraySerializer INSTANCE = new CharArraySerializer(CharSerializer.INSTANCE);

   @Override
   public final int countFields(Object array) {
      char[] chars = (char[]) array;
      Objects2.checkParameterNotNull(chars, "<this>");
      return chars.length;
   }

   @Override
   public final void parseField(ValueAccessor decoder, int index, Object builder, boolean checkIndex) {
      CharArrayBuilder charBuilder = (CharArrayBuilder) builder;
      Objects2.checkParameterNotNull(charBuilder, "builder");
      char value = decoder.getChar(this.descriptor, index);
      GrowableBuilder.ensureRoomForOne(charBuilder);
      // The builder is grown first, so the write at position and the advance that follows always
      // fit.
      charBuilder.buffer[charBuilder.position++] = value;
   }

   @Override
   public final Object toImmutable(Object array) {
      char[] chars = (char[]) array;
      Objects2.checkParameterNotNull(chars, "<this>");
      CharArrayBuilder builder = new CharArrayBuilder();
      builder.buffer = chars;
      // Position starts at the array length, so later appends follow the existing chars.
      builder.position = chars.length;
      builder.ensureCapacity(10);
      return builder;
   }

   @Override
   public final Object empty() {
      return new char[0];
   }

   @Override
   public final void writeContent(CompositeEncoder encoder, Object content, int size) {
      char[] chars = (char[]) content;
      Objects2.checkParameterNotNull(encoder, "encoder");
      Objects2.checkParameterNotNull(chars, "content");

      // size must not exceed chars.length, or the indexing throws ArrayIndexOutOfBoundsException.
      for(int index = 0; index < size; ++index) {
         char value = chars[index];
         encoder.encodeCharElement(this.descriptor, index, value);
      }

   }

   public CharArraySerializer(ValueSerializer elementSerializer) {
      super(elementSerializer);
   }
}
