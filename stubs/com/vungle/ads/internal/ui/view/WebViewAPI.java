// Stand-in for com.vungle.ads.internal.ui.view.WebViewAPI (Vungle (Liftoff) SDK, not served): only the members the code calls.
package com.vungle.ads.internal.ui.view;

/** Stand-in for Vungle's web view API. */
public interface WebViewAPI {
    /** Stand-in for WebViewAPI.MraidDelegate. */
    interface MraidDelegate {
        boolean processCommand(String command, Object arguments);
    }
}
