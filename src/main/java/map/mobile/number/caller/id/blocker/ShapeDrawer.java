/*
 * Drawable that paints a circle when shape is 0 and a rectangle filling the bounds for any other
 * value; it draws nothing while bounds is null.
 */
package map.mobile.number.caller.id.blocker;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public abstract class ShapeDrawer extends BaseDrawable {
  public final int shape;

  public ShapeDrawer(int i) {
    this.shape = i;
  }

  @Override
  public final void drawShape(Canvas canvas, Paint paint) {
    switch (this.shape) {
      case 0:
        Rect rect = this.bounds;
        if (rect != null) {
          // The radius is half the smaller side, rounded down: bounds of 100 by 61 give a radius
          // of 30, centred in the bounds.
          int min = Math.min(rect.width(), this.bounds.height()) / 2;
          canvas.drawCircle(this.bounds.centerX(), this.bounds.centerY(), min, paint);
          return;
        }
        return;
      default:
        Rect rect2 = this.bounds;
        if (rect2 != null) {
          canvas.drawRect(rect2, paint);
          return;
        }
        return;
    }
  }
}
