package map.mobile.number.caller.id.blocker;

/** Builds the StreamSource that rewinds one kind of fetched data (Glide's DataRewinder.Factory). */
public interface StreamSourceFactory {
    StreamSource createRewinder(Object data);

    Class getDataClass();
}
