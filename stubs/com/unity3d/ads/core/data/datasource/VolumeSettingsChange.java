// Stand-in for com.unity3d.ads.core.data.datasource.VolumeSettingsChange (Unity Ads SDK, not served): only the members the code calls.
package com.unity3d.ads.core.data.datasource;

/** Stand-in for a Unity Ads volume change event. */
public class VolumeSettingsChange {
}
