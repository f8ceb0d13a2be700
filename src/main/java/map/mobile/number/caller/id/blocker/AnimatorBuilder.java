/*
 * Collects one PropertyValuesHolder per animated property of a sprite, each built from keyframes.
 * build joins them into a single ObjectAnimator on that sprite, using the builder's duration and
 * interpolator and repeating forever. Set the duration and interpolator before calling build;
 * holders added afterwards are not part of an animator that is already built.
 */
package map.mobile.number.caller.id.blocker;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.util.Property;

import java.util.ArrayList;

/** Builds a sprite's endlessly repeating animator from property values at keyframe fractions. */
public final class AnimatorBuilder {
    public final AnimatedSprite sprite;
    public final ArrayList<PropertyValuesHolder> holders = new ArrayList<>();
    public long duration;
    public TimeInterpolator interpolator;

    public AnimatorBuilder(AnimatedSprite sprite) {
        this.sprite = sprite;
    }

    public void addFloatValues(float[] fractions, Property<AnimatedSprite, Float> property, Float[] values) {
        // fractions and values pair up by index, so fraction i (0 to 1 of the cycle) takes
        // values[i]; if values is shorter than fractions, this throws
        // ArrayIndexOutOfBoundsException.
        Keyframe[] keyframes = new Keyframe[fractions.length];
        for (int i = 0; i < fractions.length; i++) {
            keyframes[i] = Keyframe.ofFloat(fractions[i], values[i]);
        }
        this.holders.add(PropertyValuesHolder.ofKeyframe(property, keyframes));
    }

    public void addIntValues(float[] fractions, Property<AnimatedSprite, Integer> property, Integer[] values) {
        Keyframe[] keyframes = new Keyframe[fractions.length];
        for (int i = 0; i < fractions.length; i++) {
            keyframes[i] = Keyframe.ofInt(fractions[i], values[i]);
        }
        this.holders.add(PropertyValuesHolder.ofKeyframe(property, keyframes));
    }

    public ValueAnimator build() {
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(this.sprite, this.holders.toArray(new PropertyValuesHolder[0]));
        animator.setDuration(this.duration);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        // A null interpolator gives linear timing.
        animator.setInterpolator(this.interpolator);
        return animator;
    }
}
