/*
 * Mutable pair of float width and height, defaulting to 1.0 by 1.0; toString gives for example
 * 1.0x1.0.
 */
package map.mobile.number.caller.id.blocker;

public final class Size {
    public float width;
    public float height;

    public Size(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public Size() {
        this(1.0f, 1.0f);
    }

    @Override
    public final String toString() {
        return this.width + "x" + this.height;
    }
}
