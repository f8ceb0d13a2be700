// Stand-in for com.vungle.ads.internal.downloader.AssetDownloader (Vungle (Liftoff) SDK, not served): only the members the code calls.
package com.vungle.ads.internal.downloader;

/** Stand-in for Vungle's asset downloader: nothing is downloaded here. */
public class AssetDownloader {
    /** Its download lambda: the download fails at once. */
    public static void a(DownloadRequest request, AssetDownloader downloader, AssetDownloadListener listener) {
        listener.onError(new AssetDownloadListener.DownloadError(), request);
    }
}
