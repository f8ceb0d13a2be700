/*
 * Holds a named list of parsed shape items, with a hidden flag, and turns the whole group into one
 * ContentGroup for a drawable and layer.
 */
package map.mobile.number.caller.id.blocker;

import com.airbnb.lottie.LottieDrawable;

import java.util.List;

/** A parsed group of shape items, drawn as one ContentGroup. */
public final class ShapeGroup implements ContentModel {
    public final String name;
    /**
     * Keeps the list it is handed, not a copy.
     */
    public final List items;
    public final boolean hidden;

    public ShapeGroup(String name, List items, boolean hidden) {
        this.name = name;
        this.items = items;
        this.hidden = hidden;
    }

    @Override
    public NamedObserver toContent(LottieDrawable drawable, AnimationManager layer) {
        // The group passes itself whole to the ContentGroup.
        return new ContentGroup(drawable, layer, this);
    }
}
