/*
 * Fills the combined outline of sibling path contents with an animated color and opacity.
 * setContents collects the KeyPathElement siblings that come before this fill. draw rebuilds the
 * path under the given matrix on each call, then sets the paint color, a clamped alpha and an
 * optional color filter. The color, opacity and filter animations report to invoke, which
 * invalidates the drawable. addValueCallback picks the animation by comparing the key by
 * reference.
 */
package map.mobile.number.caller.id.blocker;

import com.airbnb.lottie.LottieDrawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

public final class FillContent
        implements DrawingContent, VoidCallback, PathContent {
    public final Path path = new Path();
    public final LottieDrawable lottieDrawable;
    /**
     * Set only when the fill model has both a color and an opacity; otherwise null.
     */
    public final IntKeyframeAnimation opacityAnimation;
    public final IntKeyframeAnimation colorAnimation;
    public final LayerPaint paint = new LayerPaint(1);
    public final AnimationManager baseLayer;
    public final String name;
    /**
     * Holds the path sources collected by setContents; draw and getBounds merge them on each call.
     */
    public final ArrayList contents = new ArrayList();
    public final boolean hidden;
    /**
     * Null until a color-filter value callback is added.
     */
    public ColorFilterHolder colorFilterAnimation;

    @Override
    public final void invoke() {
        this.lottieDrawable.invalidateSelf();
    }

    @Override
    public final void setContents(List list, List list2) {
        // Only the second list is used, and ContentGroup passes there the children that come
        // before this fill in the group.
        for (int i = 0; i < list2.size(); i++) {
            NamedObserver obj = (NamedObserver) list2.get(i);
            if (obj instanceof KeyPathElement) {
                this.contents.add((KeyPathElement) obj);
            }
        }
    }

    @Override
    public final void resolveKeyPath(
            KeyPath keyPath, int i, ArrayList arrayList, KeyPath keyPath2) {
        GeometryUtils.collectMatching(keyPath, i, arrayList, keyPath2, this);
    }

    @Override
    public final void addValueCallback(ColorFilter colorFilter, KeyframeValueCallback callback) {
        PointF pointF = AnimationDefaults.pointA;
        // Keys are compared by reference; Integer.valueOf caches small values, so an autoboxed 1
        // or 4 from the caller is the same object.
        if ((Object) colorFilter == Integer.valueOf(1)) {
            this.colorAnimation.setValueCallback(callback);
        } else if ((Object) colorFilter == Integer.valueOf(4)) {
            this.opacityAnimation.setValueCallback(callback);
        } else if (colorFilter == AnimationDefaults.defaultColorFilter) {
            // Each color-filter callback builds a new holder and replaces the previous one, and
            // the holder is registered on the layer so it animates.
            ColorFilterHolder colorFilterAnimation = new ColorFilterHolder(callback, null);
            this.colorFilterAnimation = colorFilterAnimation;
            colorFilterAnimation.addUpdateListener(this);
            this.baseLayer.addAnimation(this.colorFilterAnimation);
        }
    }

    @Override
    public final void getBounds(RectF rectF, Matrix matrix, boolean bool) {
        Path path = this.path;
        path.reset();
        for (int i = 0; i < this.contents.size(); i++) {
            path.addPath(((KeyPathElement) this.contents.get(i)).getPath(), matrix);
        }
        path.computeBounds(rectF, false);
        // Bounds grow by one unit on each side: (10,10,20,20) becomes (9,9,21,21).
        rectF.set(rectF.left - 1.0f, rectF.top - 1.0f, rectF.right + 1.0f, rectF.bottom + 1.0f);
    }

    @Override
    public final void draw(Canvas canvas, Matrix matrix, int i) {
        if (this.hidden) {
            return;
        }
        IntKeyframeAnimation colorAnimation = this.colorAnimation;
        int l = colorAnimation.getIntValue(colorAnimation.currentKeyframe(), colorAnimation.keyframeProgress());
        LayerPaint paint = this.paint;
        paint.setColor(l);
        // Alpha is the incoming alpha times opacity percent. With i=255 and opacity 40 this gives
        // 102, and the result is clamped to 0..255.
        int intValue =
                (int)
                        (i / 255.0f
                                * ((Integer) this.opacityAnimation.getValue()).intValue()
                                / 100.0f
                                * 255.0f);
        PointF pointF = GeometryUtils.ZERO_POINT;
        paint.setAlpha(Math.max(0, Math.min(255, intValue)));
        ColorFilterHolder colorFilterAnimation = this.colorFilterAnimation;
        if (colorFilterAnimation != null) {
            // Only set when a filter callback exists; otherwise the paint keeps any filter it
            // already had.
            paint.setColorFilter((ColorFilter) colorFilterAnimation.getValue());
        }
        Path path = this.path;
        path.reset();
        for (int i2 = 0; i2 < this.contents.size(); i2++) {
            path.addPath(((KeyPathElement) this.contents.get(i2)).getPath(), matrix);
        }
        canvas.drawPath(path, paint);
        Tracing.endSection();
    }

    @Override
    public final String getName() {
        return this.name;
    }

    public FillContent(
            LottieDrawable animationDrawable,
            AnimationManager layer,
            ShapeFill shapeFill) {
        this.baseLayer = layer;
        this.name = shapeFill.name;
        this.hidden = shapeFill.hidden;
        this.lottieDrawable = animationDrawable;
        // Fill type and both animations are set up only when color and opacity are both present,
        // and each animation reports updates to this fill.
        if (shapeFill.color != null && shapeFill.opacity != null) {
            path.setFillType(shapeFill.fillType);
            AnimatableValue v = shapeFill.color.createAnimation();
            this.colorAnimation = (IntKeyframeAnimation) v;
            v.addUpdateListener(this);
            layer.addAnimation(v);
            AnimatableValue v2 = shapeFill.opacity.createAnimation();
            this.opacityAnimation = (IntKeyframeAnimation) v2;
            v2.addUpdateListener(this);
            layer.addAnimation(v2);
            return;
        }
        this.colorAnimation = null;
        this.opacityAnimation = null;
    }
}
