package map.mobile.number.caller.id.blocker;

/**
 * What a model loader returns for one model: the key of its source and the fetcher of its data.
 */
public final class LoadData {
    public final HashableKey sourceKey;
    public final TaskHandle fetcher;

    public LoadData(HashableKey sourceKey, TaskHandle fetcher) {
        this.sourceKey = sourceKey;
        this.fetcher = fetcher;
    }
}
