// Stand-in for com.unity3d.services.banners.UnityBannerSize (Unity Ads SDK, not served): only the members the code calls.
package com.unity3d.services.banners;

/** Stand-in for a Unity banner size in dp. */
public final class UnityBannerSize {
    private final int width;
    private final int height;

    public UnityBannerSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
