// Stand-in for com.unity3d.services.banners.BannerErrorInfo (Unity Ads SDK, not served): only the type, which the banner listener names.
package com.unity3d.services.banners;

/** Stand-in for a Unity banner error; the stand-in banner never fails, and the code reads none of its members. */
public final class BannerErrorInfo {
}
