package map.mobile.number.caller.id.blocker;

/**
 * Told when a fetch started by a FetchGenerator has its data or has failed.
 */
public interface FetchCallback {
    void onDataFetcherReady(HashableKey sourceKey, Object data, TaskHandle fetcher, int dataSource, HashableKey attemptedKey);

    void onDataFetcherFailed(HashableKey sourceKey, Exception e, TaskHandle fetcher, int dataSource);
}
