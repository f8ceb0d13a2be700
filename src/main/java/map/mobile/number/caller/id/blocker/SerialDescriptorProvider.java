/*
 * Builds serialization descriptors on demand from a source object whose expected type depends on
 * an integer kind given at construction. invoke() casts the source to the type for that kind, so a
 * mismatched pair fails with a ClassCastException on invocation, not in the constructor.
 */
package map.mobile.number.caller.id.blocker;

public final class SerialDescriptorProvider extends Lambda implements Supplier2<Object> {

    public final Object source;

    public final int kind;

    public SerialDescriptorProvider(Object source, int kind) {
        super(0);
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Kind 0 describes kotlin.Unit with no type parameters, handing the unit
                // serializer to a SerializerLambda with selector 3.
                return DataStoreHolder.buildDescriptor(
                        "kotlin.Unit",
                        SizeClass.XLARGE,
                        new TypeSchema[0],
                        new SerializerLambda((UnitObjectSerializer) this.source, 3));
            case 1:
                PolymorphicTypeSerializer polymorphicSerializer = (PolymorphicTypeSerializer) this.source;
                SerializerLambda serializerLambda = new SerializerLambda(polymorphicSerializer, 5);
                // Kind 1 pairs the polymorphic descriptor with the serializer's base class in a
                // ChannelRef.
                return new ChannelRef(
                        DataStoreHolder.buildDescriptor(
                                "kotlinx.serialization.Polymorphic",
                                SingletonDispatcher.main,
                                new TypeSchema[0],
                                serializerLambda),
                        polymorphicSerializer.baseClass);
            // Any other kind derives a descriptor from the DescriptorImpl and its own parameters.
            default:
                DescriptorImpl descriptor = (DescriptorImpl) this.source;
                return DataStoreHolder.fromParameters(descriptor, descriptor.parameters);
        }
    }
}
