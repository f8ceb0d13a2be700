package map.mobile.number.caller.id.blocker;

/** Told when the last user of an engine resource lets it go. */
public interface ResourceReleaseListener {
    void onResourceRemoved(AdKey key, AdHolder resource);
}
