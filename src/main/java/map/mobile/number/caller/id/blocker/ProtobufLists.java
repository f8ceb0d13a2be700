package map.mobile.number.caller.id.blocker;

import com.google.protobuf.Internal;

/** A helper to expose {@code mutableCopyWithCapacity} on protobuf int lists. */
public abstract class ProtobufLists {

  /**
   * Returns a new mutable list holding list's elements, with room for capacity elements.
   */
  public static Internal.ProtobufList copyWithCapacity(Internal.IntList list, int capacity) {
    return list.mutableCopyWithCapacity(capacity);
  }
}
