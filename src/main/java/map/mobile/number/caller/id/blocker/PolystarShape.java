/*
 * Holds one parsed star or polygon shape as a set of final fields. Every animated property is a
 * ValueCollection, and the constructor only stores the references it is handed, so nulls and
 * shared instances pass through unchanged.
 */
package map.mobile.number.caller.id.blocker;

/** A parsed star (type 1) or polygon (type 2) with its animated points, position, rotation, radii and roundness. */
public final class PolystarShape {
    public final String name;
    /**
     * Only 1 and 2 are named by the class comment; the constructor stores any other int without a
     * check.
     */
    public final int type;
    public final ValueCollection points;
    public final ValueCollection position;
    public final ValueCollection rotation;
    public final ValueCollection innerRadius;
    public final ValueCollection outerRadius;
    public final ValueCollection innerRoundness;
    public final ValueCollection outerRoundness;
    /**
     * Only stored here; nothing in this class reads it.
     */
    public final boolean hidden;

    public PolystarShape(String name, int type, ValueCollection points, ValueCollection position, ValueCollection rotation,
            ValueCollection innerRadius, ValueCollection outerRadius, ValueCollection innerRoundness,
            ValueCollection outerRoundness, boolean hidden) {
        this.name = name;
        this.type = type;
        this.points = points;
        this.position = position;
        this.rotation = rotation;
        this.innerRadius = innerRadius;
        this.outerRadius = outerRadius;
        this.innerRoundness = innerRoundness;
        this.outerRoundness = outerRoundness;
        this.hidden = hidden;
    }
}
