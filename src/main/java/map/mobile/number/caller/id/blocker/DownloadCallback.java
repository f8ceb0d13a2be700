package map.mobile.number.caller.id.blocker;

/** Told by FileDownloadGate and FileDownloadTask when the requested file is in place. */
public interface DownloadCallback {
    void onReady();
}
