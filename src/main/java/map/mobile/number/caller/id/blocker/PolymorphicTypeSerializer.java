package map.mobile.number.caller.id.blocker;

/** A polymorphic serializer (kotlinx's PolymorphicSerializer) as its descriptor lambdas see it: the base class it serializes. */
public final class PolymorphicTypeSerializer {
    public final CombinedCallback baseClass;

    public PolymorphicTypeSerializer(CombinedCallback baseClass) {
        this.baseClass = baseClass;
    }
}
