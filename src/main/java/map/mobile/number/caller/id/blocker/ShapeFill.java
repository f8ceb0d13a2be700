/*
 * Immutable model of one fill in a Lottie shape: fill rule, color and opacity values, and enabled
 * and hidden flags. toContent turns it into a FillContent bound to the given drawable and layer,
 * handing this model along.
 */
package map.mobile.number.caller.id.blocker;

import com.airbnb.lottie.LottieDrawable;

import android.graphics.Path;

public final class ShapeFill implements ContentModel {

    public final String name;

    /**
     * The Path fill rule, deciding which regions of a self-intersecting path count as inside.
     */
    public final Path.FillType fillType;

    public final ValueCollection color;

    public final ValueCollection opacity;

    public final boolean fillEnabled;

    public final boolean hidden;

    public ShapeFill(String name, boolean fillEnabled, Path.FillType fillType, ValueCollection color, ValueCollection opacity, boolean hidden) {
        this.name = name;
        this.fillEnabled = fillEnabled;
        this.fillType = fillType;
        this.color = color;
        this.opacity = opacity;
        this.hidden = hidden;
    }

    @Override
    public final NamedObserver toContent(LottieDrawable drawable, AnimationManager layer) {
        return new FillContent(drawable, layer, this);
    }

    @Override
    public final String toString() {
        return "ShapeFill{color=, fillEnabled=" + this.fillEnabled + '}';
    }
}
