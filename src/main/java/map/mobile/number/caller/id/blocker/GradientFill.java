/*
 * Draws a gradient-filled shape for an animated drawable. setContents collects the sibling path
 * contents, and draw merges their paths under the parent matrix and fills them with a linear or
 * radial shader. The shader is built from animated start point, end point and colours, then scaled
 * by animated opacity and an optional colour filter. Shaders are cached per type under a key made
 * from the quantised progress of the three animations. The constructor subscribes to all four
 * keyframe animations and registers them with the layer, so any value change calls invoke and
 * invalidates the drawable.
 */
package map.mobile.number.caller.id.blocker;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.collection.LongSparseArray;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class GradientFill implements DrawingContent, VoidCallback, PathContent {
    public final AnimationManager animationManager;
    public ColorFilterHolder colorFilterAnimation;
    public ColorFilterHolder colorFilterAnimationAlt;
    /**
     * Composition duration divided by 32 and truncated. For example, a duration of 320 gives 10
     * steps, and progress is rounded to tenths when building cache keys. A duration under 32 gives
     * 0, so every key is 17 and one shader per type is reused.
     */
    public final int cacheSteps;
    public final com.airbnb.lottie.LottieDrawable lottieDrawable;
    public final TypedKeyframeAnimation gradientColorAnimation;
    /**
     * Value 1 selects a linear gradient in draw; any other value selects a radial one.
     */
    public final int fillType;
    public final IntKeyframeAnimation opacityAnimation;
    public final boolean hidden;
    public final String name;
    public final Path path = new Path();
    public final LayerPaint paint = new LayerPaint(1);
    public final RectF bounds = new RectF();
    /**
     * Keyed by computeCacheKey and filled on cache misses in draw; entries are never removed in
     * this class.
     */
    public final LongSparseArray linearGradientCache = new LongSparseArray<>();
    public final LongSparseArray radialGradientCache = new LongSparseArray<>();
    public final Matrix localMatrix = new Matrix();
    /**
     * Filled by setContents, and rebuilt into path on every draw and getBounds call.
     */
    public final ArrayList paths = new ArrayList<>();
    public final TypedKeyframeAnimation startPointAnimation;
    public final TypedKeyframeAnimation endPointAnimation;

    public GradientFill(com.airbnb.lottie.LottieDrawable lottieDrawable, AnimationManager layer, GradientFillModel gradientFill) {
        this.animationManager = layer;
        this.name = gradientFill.name;
        this.hidden = gradientFill.hidden;
        this.lottieDrawable = lottieDrawable;
        this.fillType = gradientFill.type;
        this.path.setFillType(gradientFill.pathFillType);
        // Getting the duration requires the drawable to have a composition when this object is
        // constructed.
        this.cacheSteps = (int) (lottieDrawable.getComposition().getDuration() / 32.0f);
        AnimatableValue animationGradientColor = gradientFill.colors.createAnimation();
        this.gradientColorAnimation = (TypedKeyframeAnimation) animationGradientColor;
        // Each animation reports updates back to this object, and invoke then asks the drawable to
        // redraw.
        animationGradientColor.addUpdateListener(this);
        layer.addAnimation(animationGradientColor);
        AnimatableValue animationOpacity = gradientFill.opacity.createAnimation();
        this.opacityAnimation = (IntKeyframeAnimation) animationOpacity;
        animationOpacity.addUpdateListener(this);
        layer.addAnimation(animationOpacity);
        AnimatableValue animationStartPoint = gradientFill.startPoint.createAnimation();
        this.startPointAnimation = (TypedKeyframeAnimation) animationStartPoint;
        animationStartPoint.addUpdateListener(this);
        layer.addAnimation(animationStartPoint);
        AnimatableValue animationEndPoint = gradientFill.endPoint.createAnimation();
        this.endPointAnimation = (TypedKeyframeAnimation) animationEndPoint;
        animationEndPoint.addUpdateListener(this);
        layer.addAnimation(animationEndPoint);
    }

    @Override
    public final void invoke() {
        // Requests a redraw whenever a subscribed animation or a value-callback holder changes.
        this.lottieDrawable.invalidateSelf();
    }

    @Override
    public final void setContents(List list, List contentsAfter) {
        // Only contents after this one are considered, and only those that are KeyPathElement. The
        // first list is ignored. Paths are appended without clearing, so repeated calls add
        // duplicates.
        for (int i = 0; i < contentsAfter.size(); i++) {
            NamedObserver content = (NamedObserver) contentsAfter.get(i);
            if (content instanceof KeyPathElement) {
                this.paths.add((KeyPathElement) content);
            }
        }
    }

    @Override
    public final void resolveKeyPath(KeyPath keyPath, int i, ArrayList accumulator, KeyPath currentPartialKeyPath) {
        GeometryUtils.collectMatching(keyPath, i, accumulator, currentPartialKeyPath, this);
    }

    @Override
    public final void addValueCallback(ColorFilter property, KeyframeValueCallback callback) {
        // Keys are compared by identity. The boxed 4 matches because Integer.valueOf caches small
        // values, and the other two keys are shared AnimationDefaults objects. Any other key is
        // ignored.
        PointF pointF = AnimationDefaults.pointA;
        // Property key 4 targets the opacity animation.
        if ((Object) property == Integer.valueOf(4)) {
            this.opacityAnimation.setValueCallback(callback);
        } else {
            ColorFilter colorFilter = AnimationDefaults.defaultColorFilter;
            AnimationManager manager = this.animationManager;
            // The default colour-filter key sets a filter on the whole paint, while the
            // empty-integer-array key overrides the gradient colours through resolveColors.
            if (property == colorFilter) {
                ColorFilterHolder holder = new ColorFilterHolder(callback, null);
                this.colorFilterAnimation = holder;
                holder.addUpdateListener(this);
                manager.addAnimation(this.colorFilterAnimation);
            } else if ((Object) property == AnimationDefaults.emptyIntegerArray) {
                ColorFilterHolder holder = new ColorFilterHolder(callback, null);
                this.colorFilterAnimationAlt = holder;
                holder.addUpdateListener(this);
                manager.addAnimation(this.colorFilterAnimationAlt);
            }
        }
    }

    @Override
    public final void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        // Rebuilds the merged path under parentMatrix on each call, and reuses path, which draw
        // also rebuilds.
        this.path.reset();
        for (int i = 0; i < this.paths.size(); i++) {
            this.path.addPath(((KeyPathElement) this.paths.get(i)).getPath(), parentMatrix);
        }
        this.path.computeBounds(outBounds, false);
        // Grows the bounds by one pixel on every side; for example, path bounds (10, 10, 50, 50)
        // become (9, 9, 51, 51).
        outBounds.set(outBounds.left - 1.0f, outBounds.top - 1.0f, outBounds.right + 1.0f, outBounds.bottom + 1.0f);
    }

    /**
     * Returns the colours unchanged when there is no colour override. Otherwise it copies the
     * override values over the given array when the lengths match, or allocates a new array. For
     * example, 3 colours with a 4-entry override give a new 4-element array.
     */
    public final int[] resolveColors(int[] colors) {
        ColorFilterHolder holder = this.colorFilterAnimationAlt;
        if (holder != null) {
            Integer[] numArr = (Integer[]) holder.getValue();
            // When the lengths match, the caller's array is overwritten in place.
            if (colors.length == numArr.length) {
                for (int i = 0; i < colors.length; i++) {
                    colors[i] = numArr[i].intValue();
                }
            } else {
                colors = new int[numArr.length];
                for (int i2 = 0; i2 < numArr.length; i2++) {
                    colors[i2] = numArr[i2].intValue();
                }
            }
        }
        return colors;
    }

    @Override
    public final void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        // A hidden fill draws nothing and leaves path untouched.
        if (this.hidden) {
            return;
        }
        HashSet sections = Tracing.sections;
        this.path.reset();
        for (int i = 0; i < this.paths.size(); i++) {
            this.path.addPath(((KeyPathElement) this.paths.get(i)).getPath(), parentMatrix);
        }
        Path path = this.path;
        RectF rectF = this.bounds;
        path.computeBounds(rectF, false);
        int gradientType = this.fillType;
        AnimatableValue gradientColorAnimation = this.gradientColorAnimation;
        AnimatableValue endPoint = this.endPointAnimation;
        AnimatableValue startPointAnimation = this.startPointAnimation;
        Shader shader;
        // Both branches look up the cache first. On a miss they build the shader from the
        // animations' current values and store it, so the colour override is read only when a
        // shader is created.
        if (gradientType == 1) {
            long cacheKey = computeCacheKey();
            LongSparseArray longSparseArray = this.linearGradientCache;
            shader = (LinearGradient) longSparseArray.get(cacheKey);
            if (shader == null) {
                PointF pointF = (PointF) startPointAnimation.getValue();
                PointF pointF2 = (PointF) endPoint.getValue();
                ColorGradient gradientColors = (ColorGradient) gradientColorAnimation.getValue();
                LinearGradient shader2 = new LinearGradient(pointF.x, pointF.y, pointF2.x, pointF2.y, resolveColors(gradientColors.colors), gradientColors.positions, Shader.TileMode.CLAMP);
                longSparseArray.put(cacheKey, shader2);
                shader = shader2;
            }
        } else {
            long cacheKey2 = computeCacheKey();
            LongSparseArray longSparseArray2 = this.radialGradientCache;
            shader = (RadialGradient) longSparseArray2.get(cacheKey2);
            if (shader == null) {
                PointF pointF3 = (PointF) startPointAnimation.getValue();
                PointF pointF4 = (PointF) endPoint.getValue();
                ColorGradient gradientColors2 = (ColorGradient) gradientColorAnimation.getValue();
                int[] resolvedColors = resolveColors(gradientColors2.colors);
                float[] positions = gradientColors2.positions;
                float f = pointF3.x;
                float f2 = pointF3.y;
                // The radius is the distance from the start point to the end point; for example,
                // (0, 0) to (3, 4) gives 5.
                float radius = (float) Math.hypot(pointF4.x - f, pointF4.y - f2);
                // RadialGradient rejects a radius of zero or less, so coincident points fall back
                // to a tiny positive radius.
                if (radius <= 0.0f) {
                    radius = 0.001f;
                }
                shader = new RadialGradient(f, f2, radius, resolvedColors, positions, Shader.TileMode.CLAMP);
                longSparseArray2.put(cacheKey2, shader);
            }
        }
        Matrix localMaskMatrixCompat = this.localMatrix;
        // The gradient points are in the content's own coordinates while the path has already been
        // transformed by parentMatrix. Giving the shader the same matrix lines the gradient up
        // with the drawn path.
        localMaskMatrixCompat.set(parentMatrix);
        shader.setLocalMatrix(localMaskMatrixCompat);
        Paint paint = this.paint;
        paint.setShader(shader);
        ColorFilterHolder holder = this.colorFilterAnimation;
        if (holder != null) {
            paint.setColorFilter((ColorFilter) holder.getValue());
        }
        // Opacity runs from 0 to 100 and is combined with the 0–255 parent alpha. For example,
        // parent 128 and opacity 50 give 128 / 255 × 50 / 100 × 255 = 64. The result is clamped to
        // 0–255.
        int alpha = (int) (parentAlpha / 255.0f * ((Integer) this.opacityAnimation.getValue()).intValue() / 100.0f * 255.0f);
        paint.setAlpha(Math.max(0, Math.min(255, alpha)));
        canvas.drawPath(this.path, paint);
        Tracing.endSection();
    }

    @Override
    public final String getName() {
        return this.name;
    }

    /**
     * Multiplies each animation's progress by cacheSteps and rounds it. For example, with 10 steps
     * and progress 0.25, 0.5 and 0, the values are 3, 5 and 0. That gives 527 × 3 = 1581, then
     * 1581 × 31 × 5 = 245055, and the 0 is skipped. The int result is widened to the long cache
     * key.
     */
    public final int computeCacheKey() {
        float f = this.startPointAnimation.progress;
        int i = this.cacheSteps;
        int iRound = Math.round(f * i);
        int iRound2 = Math.round(this.endPointAnimation.progress * i);
        int iRound3 = Math.round(this.gradientColorAnimation.progress * i);
        int i2 = 17;
        // Zero factors are skipped so they don't zero the whole key. When all three are zero the
        // key stays 17. Different combinations can share a key and therefore a shader.
        if (iRound != 0) {
            i2 = 527 * iRound;
        }
        if (iRound2 != 0) {
            i2 = i2 * 31 * iRound2;
        }
        return iRound3 != 0 ? i2 * 31 * iRound3 : i2;
    }
}
