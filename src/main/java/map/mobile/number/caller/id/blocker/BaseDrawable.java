package map.mobile.number.caller.id.blocker;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/** A sprite that draws one shape (drawShape) with a paint in its color and the sprite's alpha. */
public abstract class BaseDrawable extends AnimatedSprite {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int color = Color.GRAY;

    public abstract void drawShape(Canvas canvas, Paint paint);

    @Override
    public final void drawSelf(Canvas canvas) {
        this.paint.setColor(this.color);
        this.paint.setAlpha(Color.alpha(this.color) * getSpriteAlpha() / 255);
        this.paint.setColorFilter(this.colorFilter);
        drawShape(canvas, this.paint);
    }
}
