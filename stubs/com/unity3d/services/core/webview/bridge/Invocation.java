// Stand-in for com.unity3d.services.core.webview.bridge.Invocation (Unity Ads SDK, not served): only the members the code calls.
package com.unity3d.services.core.webview.bridge;

/** Stand-in for a Unity web bridge invocation. */
public class Invocation {
}
