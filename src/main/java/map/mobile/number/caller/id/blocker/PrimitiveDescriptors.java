package map.mobile.number.caller.id.blocker;

/** Descriptors of the primitives that have no serializer class of their own here. */
public final class PrimitiveDescriptors {
    public static final TypeSchema STRING = new PrimitiveTypeSchema("kotlin.String", EventState.Done);
}
