/*
 * Holds a path shape: a start point, a closed flag and a list of curves.
 */
package map.mobile.number.caller.id.blocker;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

public final class ShapeData {
    public final ArrayList curves;
    public PointF startPoint;
    public boolean closed;

    public ShapeData(PointF startPoint, boolean closed, List list) {
        this.startPoint = startPoint;
        this.closed = closed;
        // Copies the list, so later changes to the caller's list do not alter this shape.
        this.curves = new ArrayList(list);
    }

    public String toString() {
        return "ShapeData{numCurves=" + this.curves.size() + "closed=" + this.closed + "}";
    }

    /**
     * Leaves startPoint null and closed false until they are set.
     */
    public ShapeData() {
        this.curves = new ArrayList();
    }
}
