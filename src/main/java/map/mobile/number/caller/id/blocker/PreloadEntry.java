package map.mobile.number.caller.id.blocker;

/**
 * A video preload in progress, kept in PreloadManager.preloadCache by its source key; cancelled tells it to stop.
 */
public final class PreloadEntry {
    public volatile boolean cancelled;
}
