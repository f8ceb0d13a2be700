package map.mobile.number.caller.id.blocker;

import com.airbnb.lottie.LottieDrawable;

/** A parsed transform: anchor point, position, scale, rotation and opacity values (each may be null). */
public final class AnimatableTransform implements ContentModel {
    public final ValueCollection anchorPoint;
    public final ValueCollection position;
    public final ValueCollection scale;
    public final ValueCollection rotation;
    public final ValueCollection opacity;

    public AnimatableTransform(ValueCollection anchorPoint, ValueCollection position, ValueCollection scale,
            ValueCollection rotation, ValueCollection opacity) {
        this.anchorPoint = anchorPoint;
        this.position = position;
        this.scale = scale;
        this.rotation = rotation;
        this.opacity = opacity;
    }

    /** A transform draws nothing itself; the group or layer holding it applies it. */
    @Override
    public NamedObserver toContent(LottieDrawable drawable, AnimationManager layer) {
        return null;
    }
}
