package map.mobile.number.caller.id.blocker;

/** A parsed layer: its name, transform, and for solid layers the colour and size. */
public final class ShapeLayerData {
    public final String name;
    public final AnimatableTransform transform;
    public final int color;
    public final float width;
    public final float height;

    public ShapeLayerData(String name, AnimatableTransform transform, int color, float width, float height) {
        this.name = name;
        this.transform = transform;
        this.color = color;
        this.width = width;
        this.height = height;
    }
}
