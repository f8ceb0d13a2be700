// Stand-in for com.unity3d.services.core.webview.bridge.IInvocationCallbackInvoker (Unity Ads SDK, not served): only the members the code calls.
package com.unity3d.services.core.webview.bridge;

/** Stand-in for the Unity web bridge callback invoker. */
public interface IInvocationCallbackInvoker {
    void invokeCallback(Invocation invocation);
}
