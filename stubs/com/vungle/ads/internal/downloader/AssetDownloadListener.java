// Stand-in for com.vungle.ads.internal.downloader.AssetDownloadListener (Vungle (Liftoff) SDK, not served): only the members the code calls.
package com.vungle.ads.internal.downloader;

/** Stand-in for Vungle's asset download listener. */
public interface AssetDownloadListener {
    void onError(DownloadError error, DownloadRequest request);

    /** Stand-in for AssetDownloadListener.DownloadError. */
    class DownloadError {
    }
}
