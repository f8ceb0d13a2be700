package map.mobile.number.caller.id.blocker;

/** The state one image load decodes with; here its disk cache policy for fetched data. */
public final class LoadHelper {
    public DataCachePolicy cacheStrategy;
}
