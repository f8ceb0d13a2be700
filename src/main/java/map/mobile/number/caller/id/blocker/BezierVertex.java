/*
 * Three mutable PointFs named vertex, inTangent and outTangent. The no-argument constructor
 * creates fresh zero points that callers then overwrite in place.
 */
package map.mobile.number.caller.id.blocker;

import android.graphics.PointF;

public final class BezierVertex {
    public final PointF vertex;
    public final PointF inTangent;
    public final PointF outTangent;

    public BezierVertex() {
        this.vertex = new PointF();
        this.inTangent = new PointF();
        this.outTangent = new PointF();
    }

    public BezierVertex(PointF vertex, PointF inTangent, PointF outTangent) {
        this.vertex = vertex;
        this.inTangent = inTangent;
        this.outTangent = outTangent;
    }
}
