/*
 * Decodes one structured value through a subclass that supplies a builder, per-field parsing and a
 * final build step. deserialize hands off to decodeFrom, which reads field numbers from an
 * accessor until it gets -1. It then validates the accessor and returns the built object.
 */
package map.mobile.number.caller.id.blocker;

import java.util.Iterator;

public abstract class AbstractMessageDecoder implements ValueSerializer {

  @Override
  public Object deserialize(ValueReader delegate) {
    return decodeFrom(delegate);
  }

  public final Object decodeFrom(ValueReader decoder) {
    Object builder = createBuilder();
    int unknownFieldCount = computeSize(builder);
    ValueAccessor accessor = decoder.fieldOf(getDescriptor());
    while (true) {
      int i = accessor.getFieldNumber(getDescriptor());
      // -1 marks the end of the structure
      if (i == -1) {
        break;
      }
      // Each field number is shifted by the value computeSize gave for this builder. With 0, field
      // 3 reaches parseField as 3.
      parseField(accessor, i + unknownFieldCount, builder, true);
    }
    accessor.validate(getDescriptor());
    return build(builder);
  }

  public abstract Object createBuilder();

  public abstract int computeSize(Object builder);

  public abstract Iterator iterateFields(Object instance);

  public abstract int countFields(Object builder);

  public abstract void parseField(ValueAccessor accessor, int fieldsSeen, Object builder, boolean isMessageSet);

  public abstract Object toImmutable(Object builder);

  public abstract Object build(Object builder);
}
