package map.mobile.number.caller.id.blocker;

/** Told that a source produced nothing; gets the empty value it ended with. */
public interface ChannelFactory {
    void onEmpty(Object value);
}
