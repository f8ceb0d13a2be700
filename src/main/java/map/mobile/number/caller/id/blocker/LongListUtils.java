/*
 * Static helper that returns a mutable copy of a protobuf long list with the given capacity.
 */
package map.mobile.number.caller.id.blocker;

import com.google.protobuf.Internal;

public abstract class LongListUtils {
    public static Internal.ProtobufList copyWithCapacity(Internal.LongList list, int i) {
        return list.mutableCopyWithCapacity(i);
    }
}
