/*
 * Base class for a drawable layer: it collects animated values, moves them all to one progress and
 * draws itself through a subclass's drawLayer. The constructor builds a TransformAnimation from
 * the layer model, passes this layer to it and registers as its listener, so a change in the
 * transform calls invoke, which invalidates the LottieDrawable and schedules a redraw. draw
 * composes the parent matrix with the transform and scales the parent alpha by the transform's
 * opacity before handing both to drawLayer; it draws nothing while atEnd is false.
 */
package map.mobile.number.caller.id.blocker;

import com.airbnb.lottie.LottieDrawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the app's animation layers: drives its transform and property animations, and draws
 * the layer (drawLayer) under the parent matrix with its opacity while visible (atEnd).
 */
public abstract class AnimationManager implements DrawingContent, VoidCallback, PathContent {
    public final LottieDrawable targetDrawable;
    public final ShapeLayerData layerModel;
    public final TransformAnimation transform;
    public final Matrix matrix = new Matrix();
    public final Matrix boundsMatrix = new Matrix();
    /**
     * A raw list of AnimatableValue entries; setProgress casts each element, so only that type may
     * be added.
     */
    public final ArrayList animations = new ArrayList();
    /** Whether the layer is visible. */
    public boolean atEnd = true;

    public AnimationManager(LottieDrawable drawable, ShapeLayerData layerModel) {
        this.targetDrawable = drawable;
        this.layerModel = layerModel;
        this.transform = new TransformAnimation(layerModel.transform);
        this.transform.addAnimationsToLayer(this);
        this.transform.addListener(this);
    }

    public abstract void drawLayer(Canvas canvas, Matrix parentMatrix, int parentAlpha);

    public void addAnimation(AnimatableValue animation) {
        // Null animations are dropped here, so setProgress never meets a null element.
        if (animation != null) {
            this.animations.add(animation);
        }
    }

    public void setProgress(float progress) {
        for (int i = 0; i < this.animations.size(); i++) {
            ((AnimatableValue) this.animations.get(i)).setProgress(progress);
        }
    }

    @Override
    public void invoke() {
        this.targetDrawable.invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        if (!this.atEnd) {
            return;
        }
        // The shared matrix is overwritten on each call; preConcat applies the layer's own
        // transform before the parent's, mapping layer coordinates into the parent space.
        this.matrix.set(parentMatrix);
        this.matrix.preConcat(this.transform.getMatrix());
        // Opacity is a 0 to 100 percentage, taken as 100 when absent. Example: parentAlpha 200 and
        // opacity 50 give 200/255*0.5*255 = 100, truncated by the int cast.
        int opacity = this.transform.opacity == null ? 100 : (Integer) this.transform.opacity.getValue();
        drawLayer(canvas, this.matrix, (int) (parentAlpha / 255.0f * opacity / 100.0f * 255.0f));
    }

    @Override
    public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        outBounds.set(0.0f, 0.0f, 0.0f, 0.0f);
        this.boundsMatrix.set(parentMatrix);
        this.boundsMatrix.preConcat(this.transform.getMatrix());
    }

    /** Layers take no contents from their siblings. */
    @Override
    public void setContents(List contentsBefore, List contentsAfter) {
    }

    @Override
    public String getName() {
        return this.layerModel.name;
    }

    @Override
    public void resolveKeyPath(KeyPath keyPath, int depth, ArrayList accumulator, KeyPath partialKeyPath) {
        GeometryUtils.collectMatching(keyPath, depth, accumulator, partialKeyPath, this);
    }

    @Override
    public void addValueCallback(ColorFilter property, KeyframeValueCallback callback) {
        this.transform.applyValueCallback(property, callback);
    }
}
