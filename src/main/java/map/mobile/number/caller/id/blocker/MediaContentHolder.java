package map.mobile.number.caller.id.blocker;

/** Holds a native ad's media content (or the provider it comes from) for the view that shows it. */
public final class MediaContentHolder {
    public final Object content;
    public final int kind;

    public MediaContentHolder(Object content, int kind) {
        this.content = content;
        this.kind = kind;
    }
}
