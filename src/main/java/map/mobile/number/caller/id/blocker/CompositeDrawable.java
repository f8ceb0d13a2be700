/*
 * Groups child sprites into one drawable. It passes alpha, bounds, start and stop on to every
 * child, and draws the children in array order after its own base drawing. Subclasses supply the
 * children through createChildren, which runs while fields are initialized. After that the
 * constructor body registers this as each child's callback and hands the array to the setChildren
 * hook, which does nothing by default.
 */
package map.mobile.number.caller.id.blocker;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Rect;

public abstract class CompositeDrawable extends AnimatedSprite {
    public int alpha;
    /**
     * createChildren runs during this superclass's construction, before any subclass field
     * initializers. An override therefore sees its own class's fields at their default values.
     */
    public final AnimatedSprite[] children = this.createChildren();

    public CompositeDrawable() {
        int count = children.length;

        for (int num = 0; num < count; num++) {
            children[num].setCallback(this);
        }
        setChildren(children);
    }

    @Override
    public final void setSpriteAlpha(final int n) {
        this.alpha = n;
        for (int i = 0; i < this.getChildCount(); ++i) {
            this.getChild(i).setSpriteAlpha(n);
        }
    }

    @Override
    public final int getSpriteAlpha() {
        return this.alpha;
    }

    @Override
    public ValueAnimator createAnimator() {
        return null;
    }

    @Override
    public final void drawSelf(Canvas canvas) {
    }

    @Override
    public final void draw(Canvas canvas) {
        super.draw(canvas);
        this.drawChildren(canvas);
    }

    public void drawChildren(final Canvas canvas) {
        if (this.children == null) {
            return;
        }
        for (AnimatedSprite drawable : this.children) {
            // Each child draws between save and restoreToCount, so a transform or clip that one
            // child sets on the canvas cannot carry over to the next child.
            final int save = canvas.save();
            drawable.draw(canvas);
            canvas.restoreToCount(save);
        }
    }

    public final AnimatedSprite getChild(final int n) {
        if (this.children == null) {
            return null;
        }
        return this.children[n];
    }

    @Override
    public final boolean isRunning() {
        boolean b = false;
        for (AnimatedSprite drawable : this.children) {
            if (drawable.isRunning()) {
                b = true;
                break;
            }
        }
        // The composite counts as running if any child is running; otherwise it reports the base
        // sprite's own state.
        return b || super.isRunning();
    }

    public final int getChildCount() {
        int length;
        if (this.children == null) {
            length = 0;
        } else {
            length = this.children.length;
        }
        return length;
    }

    public abstract AnimatedSprite[] createChildren();

    public void setChildren(final AnimatedSprite... array) {
    }

    @Override
    public void onBoundsChange(final Rect rect) {
        super.onBoundsChange(rect);
        // Every child gets the composite's own bounds rect, so all children span the same full
        // area.
        for (AnimatedSprite drawable : this.children) {
            drawable.setBounds(rect);
        }
    }

    @Override
    public final void start() {
        // The base sprite starts first, then each child in array order; stop below follows the
        // same order.
        super.start();
        for (AnimatedSprite drawable : this.children) {
            drawable.start();
        }
    }

    @Override
    public final void stop() {
        super.stop();
        for (AnimatedSprite drawable : this.children) {
            drawable.stop();
        }
    }
}
