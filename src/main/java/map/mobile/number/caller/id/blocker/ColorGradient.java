package map.mobile.number.caller.id.blocker;

/** A gradient's colour stops: positions (0..1) paired with ARGB colours. */
public final class ColorGradient {
    public final float[] positions;
    public final int[] colors;

    public ColorGradient(float[] positions, int[] colors) {
        this.positions = positions;
        this.colors = colors;
    }
}
