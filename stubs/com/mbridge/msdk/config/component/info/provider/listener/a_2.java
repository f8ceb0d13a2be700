// Stand-in for com.mbridge.msdk.config.component.info.provider.listener.a_2 (Mintegral SDK, not served): only the members the code calls.
package com.mbridge.msdk.config.component.info.provider.listener;

import java.util.Map;

/** Stand-in for Mintegral's info listener. */
public interface a_2 {
    void a(Map info);
}
