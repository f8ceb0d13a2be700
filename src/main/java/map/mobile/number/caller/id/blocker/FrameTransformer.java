package map.mobile.number.caller.id.blocker;

public interface FrameTransformer extends HashableKey {
    public AdStatus transform(RenderContext context, AdStatus resource, int width, int height);
}
