package map.mobile.number.caller.id.blocker;

public final class Toggle extends ContextElementBase {
    public static final TaggedKey DEFAULT_TIMEOUT = new TaggedKey(14);
    public boolean enabled;

    public Toggle(OptionalMarker optionalMarker) {
        super(optionalMarker);
    }
}
