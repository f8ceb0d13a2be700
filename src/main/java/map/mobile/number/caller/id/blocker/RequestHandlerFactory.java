/*
 * Holds an IconHolder and eight ValueCollection values, all passed in once at construction and
 * kept as final public fields. As a ContentModel it returns null from toContent, so it never
 * produces content for a LottieDrawable.
 */
package map.mobile.number.caller.id.blocker;

import com.airbnb.lottie.LottieDrawable;

/**
 * The fields are only assigned in the constructor and are never read in this class, so any use of
 * them happens in code that reads the public fields.
 */
public final class RequestHandlerFactory implements ContentModel {
    public final IconHolder actionHolder;
    public final ValueCollection storage;
    public final ValueCollection shapeValueFactory;
    public final ValueCollection valueCodec;
    public final ValueCollection shapeValueFactory2;
    public final ValueCollection valueCodec2;
    public final ValueCollection valueCodec3;
    public final ValueCollection valueCodec4;
    public final ValueCollection valueCodec5;

    public RequestHandlerFactory(IconHolder actionHolder, ValueCollection storage, ValueCollection shapeValueFactory, ValueCollection valueCodec, ValueCollection shapeValueFactory2, ValueCollection valueCodec2, ValueCollection valueCodec3, ValueCollection valueCodec4, ValueCollection valueCodec5) {
        this.actionHolder = actionHolder;
        this.storage = storage;
        this.shapeValueFactory = shapeValueFactory;
        this.valueCodec = valueCodec;
        this.shapeValueFactory2 = shapeValueFactory2;
        this.valueCodec2 = valueCodec2;
        this.valueCodec3 = valueCodec3;
        this.valueCodec4 = valueCodec4;
        this.valueCodec5 = valueCodec5;
    }

    @Override
    public final NamedObserver toContent(LottieDrawable animationTarget, AnimationManager animationManager) {
        return null;
    }
}
