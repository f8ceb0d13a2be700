// Stand-in for com.vungle.ads.internal.downloader.DownloadRequest (Vungle (Liftoff) SDK, not served): only the members the code calls.
package com.vungle.ads.internal.downloader;

/** Stand-in for a Vungle asset download request. */
public class DownloadRequest {
}
