// Stand-in for com.google.android.gms.ads.LoadAdError (Google Mobile Ads SDK, not served).
package com.google.android.gms.ads;

/** Stand-in for a load error, with the response it came from. */
public final class LoadAdError extends AdError {
    private final ResponseInfo responseInfo;

    public LoadAdError(int code, String message, String domain, AdError cause, ResponseInfo responseInfo) {
        super(code, message, domain, cause);
        this.responseInfo = responseInfo;
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }
}
