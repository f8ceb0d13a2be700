package map.mobile.number.caller.id.blocker;

/** An enum serializer's constants, in declaration order; EnumMapSupplier builds its descriptor from them. */
public final class EnumDefinition {
    public final Enum[] values;

    public EnumDefinition(Enum[] values) {
        this.values = values;
    }
}
