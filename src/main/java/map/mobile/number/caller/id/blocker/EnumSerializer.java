/*
 * Serializable holder for an enum's class. Java serialization calls readResolve after reading it,
 * and the stream then yields an entries list built from that class's constants in place of this
 * holder.
 */
package map.mobile.number.caller.id.blocker;

import java.io.Serializable;

public final class EnumSerializer implements Serializable {
public final Class enumClass;
private final Object readResolve() {
    Object[] enumConstants = this.enumClass.getEnumConstants();
    return kotlin.enums.EnumEntriesKt.enumEntries((Enum[]) enumConstants);
}

    public EnumSerializer(Enum[] entries) {
        Objects2.checkParameterNotNull(entries, "entries");
        // The array's element type gives the enum class, so even an empty array names it.
        Class componentType = entries.getClass().getComponentType();
        Objects2.checkNotNull(componentType);
        this.enumClass = componentType;
    }
}
