/*
 * Static helpers for adding points, clamping and interpolating floats, integer modulo, and
 * key-path matching on PathContent.
 */
package map.mobile.number.caller.id.blocker;

import android.graphics.PointF;

import java.util.ArrayList;

public abstract class GeometryUtils {
    public static final PointF ZERO_POINT = new PointF();

    public static PointF add(PointF p0, PointF p1) {
        return new PointF(p0.x + p1.x, p0.y + p1.y);
    }

    public static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }

    /**
     * Truncates both arguments to int and returns a modulo whose sign follows y. For -7 and 3, -7
     * / 3 = -2, the signs differ and -2 * 3 is not -7, so the quotient drops to -3 and the result
     * is -7 + 9 = 2. A y between -1 and 1 truncates to 0, and the division throws
     * ArithmeticException.
     */
    public static int floorMod(float x, float y) {
        int xi = (int) x;
        int yi = (int) y;
        int xSign = xi / yi;
        if ((xi ^ yi) < 0) {
            if (xSign * yi == xi) {
                return xi - (yi * xSign);
            }
            xSign--;
        }
        return xi - (yi * xSign);
    }

    public static float lerp(float a, float b, float t) {
        return FloatUtils.interpolate(b, a, t, a);
    }

    public static void collectMatching(KeyPath keyPath, int depth, ArrayList accumulator, KeyPath partialKeyPath, PathContent content) {
        if (keyPath.matches(depth, content.getName())) {
            String keyName = content.getName();
            partialKeyPath.getClass();
            KeyPath mutableKeys = new KeyPath(partialKeyPath);
            mutableKeys.keys.add(keyName);
            KeyPath newKeyPath = new KeyPath(mutableKeys);
            newKeyPath.resolvedContent = content;
            accumulator.add(newKeyPath);
        }
    }
}
