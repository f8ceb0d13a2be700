/*
 * Animates a shape by blending two keyframe ShapeData values and turning the blend into an Android
 * Path. interpolateValue resizes a reused ShapeData to the smaller curve count, blends the start
 * point and every vertex and tangent by progress, then rebuilds the reused Path from those points.
 * Both the ShapeData and the Path are reused on every call, so each returned Path is overwritten
 * by the next call.
 */
package map.mobile.number.caller.id.blocker;

import android.graphics.Path;
import android.graphics.PointF;

import java.util.ArrayList;

public final class ShapeDataInterpolator extends AnimatableValue {
    public final Path path = new Path();
    public final ShapeData shapeData = new ShapeData();

    public ShapeDataInterpolator(ArrayList arrayList) {
        super(arrayList);
    }

    @Override
    public final Object interpolateValue(AnimationKeyframe shapeKeyframe, float progress) {
        Object startValue = shapeKeyframe.startValue;
        Object endValue = shapeKeyframe.endValue;
        ShapeData shapeData = this.shapeData;
        if (shapeData.startPoint == null) {
            shapeData.startPoint = new PointF();
        }
        ShapeData startShape = (ShapeData) startValue;
        ShapeData endShape = (ShapeData) endValue;
        // The blend counts as closed if either keyframe shape is closed, even at progress 0.
        shapeData.closed = startShape.closed || endShape.closed;
        int size = startShape.curves.size();
        ArrayList endCurves = endShape.curves;
        // Mismatched counts only log a warning. The extra curves of the longer shape are ignored.
        if (size != endCurves.size()) {
            Logger.warn("Curves must have the same number of control points. Shape 1: " + startShape.curves.size() + "\tShape 2: " + endCurves.size());
        }
        int min = Math.min(startShape.curves.size(), endCurves.size());
        ArrayList curves = shapeData.curves;
        // The reused list is grown or trimmed to exactly min, so it holds no leftover vertices
        // from an earlier frame. Example: a list of 5 with keyframes of 4 and 6 curves gives min
        // 4, so one vertex is removed.
        if (curves.size() < min) {
            for (int i = curves.size(); i < min; i++) {
                curves.add(new BezierVertex());
            }
        } else if (curves.size() > min) {
            for (int i = curves.size() - 1; i >= min; i--) {
                curves.remove(curves.size() - 1);
            }
        }
        PointF startPoint = startShape.startPoint;
        PointF endPoint = endShape.startPoint;
        float x = GeometryUtils.lerp(startPoint.x, endPoint.x, progress);
        float y = GeometryUtils.lerp(startPoint.y, endPoint.y, progress);
        if (shapeData.startPoint == null) {
            shapeData.startPoint = new PointF();
        }
        shapeData.startPoint.set(x, y);
        // Every index below min is valid in both keyframes and in the resized list, so the loop
        // needs no bounds check.
        for (int i = curves.size() - 1; i >= 0; i--) {
            BezierVertex startVertex = (BezierVertex) startShape.curves.get(i);
            BezierVertex endVertex = (BezierVertex) endCurves.get(i);
            PointF startPosition = startVertex.vertex;
            PointF endPosition = endVertex.vertex;
            ((BezierVertex) curves.get(i)).vertex.set(GeometryUtils.lerp(startPosition.x, endPosition.x, progress), GeometryUtils.lerp(startPosition.y, endPosition.y, progress));
            ((BezierVertex) curves.get(i)).inTangent.set(GeometryUtils.lerp(startVertex.inTangent.x, endVertex.inTangent.x, progress), GeometryUtils.lerp(startVertex.inTangent.y, endVertex.inTangent.y, progress));
            ((BezierVertex) curves.get(i)).outTangent.set(GeometryUtils.lerp(startVertex.outTangent.x, endVertex.outTangent.x, progress), GeometryUtils.lerp(startVertex.outTangent.y, endVertex.outTangent.y, progress));
        }
        Path path = this.path;
        path.reset();
        PointF pathStart = shapeData.startPoint;
        path.moveTo(pathStart.x, pathStart.y);
        // currentPoint tracks the pen position and starts at the shape's start point.
        PointF currentPoint = GeometryUtils.ZERO_POINT;
        currentPoint.set(pathStart.x, pathStart.y);
        for (int i = 0; i < curves.size(); i++) {
            BezierVertex bezierVertex = (BezierVertex) curves.get(i);
            PointF vertex = bezierVertex.vertex;
            PointF inTangent = bezierVertex.inTangent;
            PointF outTangent = bezierVertex.outTangent;
            // When the first control point equals the pen position and the other two points
            // coincide, the cubic is a straight line, so a lineTo to outTangent is drawn instead.
            if (vertex.equals(currentPoint) && inTangent.equals(outTangent)) {
                path.lineTo(outTangent.x, outTangent.y);
            } else {
                path.cubicTo(vertex.x, vertex.y, inTangent.x, inTangent.y, outTangent.x, outTangent.y);
            }
            // The end point of this segment becomes the pen position for the next segment.
            currentPoint.set(outTangent.x, outTangent.y);
        }
        // close joins the last end point back to the start point.
        if (shapeData.closed) {
            path.close();
        }
        return path;
    }
}
