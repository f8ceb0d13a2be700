/*
 * Supplies, when invoked, a kotlinx serialization descriptor for an enum. It is named by the given
 * name and has one element per constant of the given definition, in array order.
 */
package map.mobile.number.caller.id.blocker;

public final class EnumMapSupplier extends Lambda implements Supplier2<Object> {
    public final EnumDefinition enumClass;
    public final String name;

    public EnumMapSupplier(EnumDefinition enumDefinition, String str) {
        // Arity zero matches the argument-free invoke.
        super(0);
        this.enumClass = enumDefinition;
        this.name = str;
    }

    @Override // map.mobile.number.caller.id.blocker.Supplier2
    public final Object invoke() {
        // Every call builds a new descriptor; nothing is cached between calls.
        Enum[] values = this.enumClass.values;
        int length = values.length;
        String str = this.name;
        // Builds a descriptor with one element per enum constant name.
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor pluginGeneratedDescriptor = new kotlinx.serialization.internal.EnumDescriptor(str, length);
        for (Enum r1 : values) {
            // False is the optional flag, so each constant name becomes a required element.
            pluginGeneratedDescriptor.addElement(r1.name(), false);
        }
        return pluginGeneratedDescriptor;
    }
}
