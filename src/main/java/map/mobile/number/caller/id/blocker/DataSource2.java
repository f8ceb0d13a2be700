package map.mobile.number.caller.id.blocker;

/** A video source the player preloads: its cache key and the size of what is cached. */
public interface DataSource2 {
    String getKey();

    String getCacheSize();
}
