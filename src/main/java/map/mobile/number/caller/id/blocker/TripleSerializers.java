package map.mobile.number.caller.id.blocker;

/** The serializers of a Triple's three components (kotlinx's TripleSerializer). */
public final class TripleSerializers {
    public final ValueSerializer first;
    public final ValueSerializer second;
    public final ValueSerializer third;

    public TripleSerializers(ValueSerializer first, ValueSerializer second, ValueSerializer third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
