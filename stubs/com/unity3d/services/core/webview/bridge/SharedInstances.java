// Stand-in for com.unity3d.services.core.webview.bridge.SharedInstances (Unity Ads SDK, not served): only the members the code calls.
package com.unity3d.services.core.webview.bridge;

/** Stand-in for the Unity web bridge's shared instances: only its default invoker's body. */
public final class SharedInstances {
    private SharedInstances() {
    }

    /** The default invoker does nothing with the invocation. */
    public static void a(Invocation invocation) {
    }
}
