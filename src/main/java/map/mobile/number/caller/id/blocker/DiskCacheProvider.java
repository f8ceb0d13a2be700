package map.mobile.number.caller.id.blocker;

/** Hands a decode job the disk cache it writes fetched data to and reads it back from. */
public interface DiskCacheProvider {
    DiskCache getDiskCache();
}
