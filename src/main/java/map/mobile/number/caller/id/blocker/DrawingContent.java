package map.mobile.number.caller.id.blocker;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

/** Animation content that draws itself and reports its bounds under a parent matrix. */
public interface DrawingContent extends NamedObserver {
    void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha);

    void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents);
}
