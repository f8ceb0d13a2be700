package map.mobile.number.caller.id.blocker;

/**
 * Stores nine collaborators taken from the constructor without checking them.
 */
public final class RequestHandlerFactory implements RequestHandler {
    public final IconHolder actionHolder;
    public final Storage storage;
    public final ShapeValueFactory shapeValueFactory;
    public final ValueCodec valueCodec;
    public final ShapeValueFactory shapeValueFactory2;
    public final ValueCodec valueCodec2;
    public final ValueCodec valueCodec3;
    public final ValueCodec valueCodec4;
    public final ValueCodec valueCodec5;

    public RequestHandlerFactory(IconHolder actionHolder, Storage storage, ShapeValueFactory shapeValueFactory, ValueCodec valueCodec, ShapeValueFactory shapeValueFactory2, ValueCodec valueCodec2, ValueCodec valueCodec3, ValueCodec valueCodec4, ValueCodec valueCodec5) {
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

    /**
     * Both arguments are ignored and null is returned every time, so callers have to handle a null
     * observer.
     */
    @Override
    public final NamedObserver create(AnimationTarget animationTarget, AnimationManager animationManager) {
        return null;
    }
}
