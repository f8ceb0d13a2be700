// Stand-in for com.vungle.ads.internal.load.BaseAdLoader$assetDownloadListener$1 (Vungle (Liftoff) SDK, not served): only the members the code calls.
package com.vungle.ads.internal.load;

import com.vungle.ads.internal.downloader.AssetDownloadListener;
import com.vungle.ads.internal.downloader.DownloadRequest;

import java.io.File;

/** Stand-in for the download listener of Vungle's ad loader: only the bodies of its lambdas. */
public class BaseAdLoader$assetDownloadListener$1 {
    public static void a(File file, BaseAdLoader$assetDownloadListener$1 listener, DownloadRequest request, BaseAdLoader loader) {
    }

    public static void c(DownloadRequest request, BaseAdLoader loader, BaseAdLoader$assetDownloadListener$1 listener, AssetDownloadListener.DownloadError error) {
    }
}
