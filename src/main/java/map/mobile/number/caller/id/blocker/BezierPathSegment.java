/*
 * Wraps a Lottie PointF keyframe and precomputes an Android Path from its start value to its end
 * value. The constructor copies the source keyframe's values, interpolator and frame range into
 * the superclass, then calls buildPath. buildPath draws a cubic curve through the source's control
 * points, or a straight line when those control points are unusable.
 */
package map.mobile.number.caller.id.blocker;

import android.graphics.Path;
import android.graphics.PointF;

public final class BezierPathSegment extends com.airbnb.lottie.value.Keyframe<PointF> {
    public final com.airbnb.lottie.value.Keyframe<PointF> source;
    public Path path;

    public BezierPathSegment(com.airbnb.lottie.LottieComposition view, com.airbnb.lottie.value.Keyframe<PointF> pathSegment) {
        super(view, pathSegment.startValue, pathSegment.endValue, pathSegment.interpolator, pathSegment.startFrame, pathSegment.endFrame);
        this.source = pathSegment;
        this.buildPath();
    }

    public final void buildPath() {
        boolean samePoint = false;

        PointF end = this.endValue;
        PointF start = this.startValue;
        // When start equals end, path is left as it was (null on the first build), since a
        // zero-length segment has nothing to draw.
        if ((start != null && end != null) && start.equals(end.x, end.y)) {
            samePoint = true;
        }

        if (this.endValue != null && !samePoint) {
            PointF startPoint = this.startValue;
            PointF endPoint = this.endValue;
            PointF cp1 = this.source.pathCp1;
            PointF cp2 = this.source.pathCp2;

            Path p = new Path();
            p.moveTo(startPoint.x, startPoint.y);
            // A cubic is used only when both control points exist and at least one has nonzero
            // length; cp1 (0,0) with cp2 (0,0) gives a straight line.
            if (cp1 != null && cp2 != null && (cp1.length() != (float) 0 || cp2.length() != (float) 0)) {
                // cp1 is an offset from the start point and cp2 an offset from the end point, so
                // start (10,0) with cp1 (5,5) gives a first control point of (15,5).
                p.cubicTo(startPoint.x + cp1.x, startPoint.y + cp1.y, endPoint.x + cp2.x, endPoint.y + cp2.y, endPoint.x, endPoint.y);
            } else {
                p.lineTo(endPoint.x, endPoint.y);
            }

            this.path = p;
        }

    }
}
