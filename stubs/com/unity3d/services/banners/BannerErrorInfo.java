// Stand-in for com.unity3d.services.banners.BannerErrorInfo (Unity Ads SDK, not served): only the members the code calls.
package com.unity3d.services.banners;

/** Stand-in for a Unity banner error. */
public final class BannerErrorInfo {
    public final String errorMessage;
    public final BannerErrorCode errorCode;

    public BannerErrorInfo(String errorMessage, BannerErrorCode errorCode) {
        this.errorMessage = errorMessage;
        this.errorCode = errorCode;
    }

    /** Stand-in for the Unity banner error codes. */
    public enum BannerErrorCode {
        UNKNOWN, NATIVE_ERROR, WEBVIEW_ERROR, NO_FILL
    }
}
