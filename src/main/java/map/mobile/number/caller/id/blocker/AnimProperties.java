/*
 * Two android.util.Property objects let animators read and write a sprite's scale and alpha by
 * name. Each setter goes through the sprite's own setter, which also requests a redraw.
 */
package map.mobile.number.caller.id.blocker;

import android.util.Property;

/** The sprite properties its animators drive: scale and alpha. */
public final class AnimProperties {
    public static final Property<AnimatedSprite, Float> SCALE = new Property<AnimatedSprite, Float>(Float.class, "scale") {
        @Override
        public Float get(AnimatedSprite sprite) {
            return sprite.scale;
        }

        @Override
        public void set(AnimatedSprite sprite, Float value) {
            // setStartValue is the sprite's scale setter; it stores the value and invalidates.
            sprite.setStartValue(value);
        }
    };

    public static final Property<AnimatedSprite, Integer> ALPHA = new Property<AnimatedSprite, Integer>(Integer.class, "alpha") {
        @Override
        public Integer get(AnimatedSprite sprite) {
            return sprite.getSpriteAlpha();
        }

        @Override
        public void set(AnimatedSprite sprite, Integer value) {
            sprite.setSpriteAlpha(value);
        }
    };

    private AnimProperties() {
    }
}
