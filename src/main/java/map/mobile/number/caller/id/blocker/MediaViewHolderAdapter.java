package map.mobile.number.caller.id.blocker;

/** Binds a native ad's media view holder for one kind of ad layout. */
public final class MediaViewHolderAdapter {
    public final MediaViewHolder holder;
    public final int kind;

    public MediaViewHolderAdapter(MediaViewHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }
}
