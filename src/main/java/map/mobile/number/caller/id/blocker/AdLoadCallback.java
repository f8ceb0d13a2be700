package map.mobile.number.caller.id.blocker;

/** Told how one presenter ad load ended when it failed. */
public interface AdLoadCallback {
    void onFailed(AdLoadError error);
}
