package map.mobile.number.caller.id.blocker;

/** Decides whether fetched source data from a given data source goes to the disk cache. */
public interface DataCachePolicy {
    boolean isDataCacheable(int dataSource);
}
