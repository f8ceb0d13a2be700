/*
 * Immutable holder of one parsed gradient fill; every field is set once in the constructor. The
 * colours, opacity and the two points are kept as ValueCollections rather than single values. The
 * hidden flag marks a fill that is switched off.
 */
package map.mobile.number.caller.id.blocker;

import android.graphics.Path;

/** A parsed gradient fill: linear (1) or radial type, fill rule, colour stops, opacity, and start and end points. */
public final class GradientFillModel {
    public final String name;
    public final int type;
    public final Path.FillType pathFillType;
    public final ValueCollection colors;
    public final ValueCollection opacity;
    public final ValueCollection startPoint;
    public final ValueCollection endPoint;
    public final boolean hidden;

    public GradientFillModel(String name, int type, Path.FillType pathFillType, ValueCollection colors, ValueCollection opacity,
            ValueCollection startPoint, ValueCollection endPoint, boolean hidden) {
        this.name = name;
        this.type = type;
        this.pathFillType = pathFillType;
        this.colors = colors;
        this.opacity = opacity;
        this.startPoint = startPoint;
        this.endPoint = endPoint;
        this.hidden = hidden;
    }
}
