/*
 * A string key-value store. It offers plain get, put and remove, plus two suspending operations
 * that take a continuation.
 */
package map.mobile.number.caller.id.blocker;

public interface KeyValueStore {
    Object fetchSuspend(String key, ContinuationBase callback);

    Object storeSuspend(ProductInfo info, boolean completeCount, ContinuationBase continuation);

    String get2(String key);

    void put(String key, String value);

    void remove(String key);
}
