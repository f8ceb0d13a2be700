/*
 * Static helpers for trimming a path by fractional range, closing streams, reading screen density
 * once and measuring a matrix's scale. Trimming and scale measuring reuse one PathMeasure, two
 * scratch paths and a point array held in static fields, and each call overwrites that shared
 * state.
 */
package map.mobile.number.caller.id.blocker;

import android.content.res.Resources;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PathMeasure;

import java.io.Closeable;
import java.util.HashSet;

public abstract class PathUtils {

    public static final PathMeasure measurer = new PathMeasure();
    public static final Path segmentPath = new Path();
    public static final Path tempPath = new Path();
    public static final float[] matrixPoints = new float[4];
    public static final float sqrt2 = (float) Math.sqrt(2.0);
    public static float density = -1f;

    /**
     * Replaces target with the part between fractions start and end of its length, shifted by
     * offset, wrapping past the end. Example: length 100, start 0.2, end 0.5, offset 0.9 give 110
     * and 140, and both reduce to 10..40. It returns unchanged for start 1 and end 0, a length
     * under 1 or a span within 0.01 of the whole path.
     */
    public static void trimPath(Path target, float start, float end, float offset) {
        HashSet<?> sections = Tracing.sections;
        PathMeasure pathMeasure = measurer;
        pathMeasure.setPath(target, false);
        float length = pathMeasure.getLength();

        if (start == 1f && end == 0f) {
            Tracing.endSection();
            return;
        }
        if (length < 1f || Math.abs(end - start - 1f) < 0.01) {
            Tracing.endSection();
            return;
        }
        float offsetTotal = offset * length;
        float startDistance = offsetTotal + Math.min(start * length, end * length);
        float endDistance = offsetTotal + Math.max(start * length, end * length);

        if (startDistance >= length && endDistance >= length) {
            startDistance = GeometryUtils.floorMod(startDistance, length);
            endDistance = GeometryUtils.floorMod(endDistance, length);
        }
        if (startDistance < 0f) {
            startDistance = GeometryUtils.floorMod(startDistance, length);
        }
        if (endDistance < 0f) {
            endDistance = GeometryUtils.floorMod(endDistance, length);
        }
        // Equal ends after wrapping mean an empty segment, so target is cleared.
        if (startDistance == endDistance) {
            target.reset();
            Tracing.endSection();
            return;
        }

        // After wrapping, a start past the end, for example 90 and 20, becomes -10. The branch
        // below then adds the 90..100 piece to 0..20.
        if (startDistance >= endDistance) {
            startDistance -= length;
        }
        segmentPath.reset();
        pathMeasure.getSegment(startDistance, endDistance, segmentPath, true);

        // the trimmed range wraps past the end of the path
        if (endDistance > length) {
            tempPath.reset();
            pathMeasure.getSegment(0f, endDistance % length, tempPath, true);
            segmentPath.addPath(tempPath);
        } else if (startDistance < 0f) {
            tempPath.reset();
            pathMeasure.getSegment(startDistance + length, length, tempPath, true);
            segmentPath.addPath(tempPath);
        }

        target.set(segmentPath);
        Tracing.endSection();
    }

    /**
     * RuntimeExceptions from close are thrown again; checked exceptions are ignored.
     */
    public static void closeQuietly(Closeable stream) {
        if (stream != null) {
            try {
                stream.close();
            } catch (RuntimeException rethrown) {
                throw rethrown;
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * -1 marks density as unread; the system value is cached on first call.
     */
    public static float getDensity() {
        if (density == -1f) {
            density = Resources.getSystem().getDisplayMetrics().density;
        }
        return density;
    }

    /**
     * Maps (0,0) and (√2,√2), which lie 2 apart, and returns half the mapped distance, so
     * translation cancels out. Example: a uniform scale of 3 gives a distance of 6 and returns 3.
     */
    public static float getMatrixScale(Matrix transform) {
        matrixPoints[0] = 0f;
        matrixPoints[1] = 0f;
        matrixPoints[2] = matrixPoints[3] = sqrt2;
        transform.mapPoints(matrixPoints);
        float dx = matrixPoints[2] - matrixPoints[0];
        float dy = matrixPoints[3] - matrixPoints[1];
        return (float) Math.hypot(dx, dy) / 2f;
    }
}
