// Stand-in for com.mbridge.msdk.config.component.common.network.connect.socket.c (Mintegral SDK, not served): only the members the code calls.
package com.mbridge.msdk.config.component.common.network.connect.socket;

/** Stand-in for Mintegral's socket connection. */
public class c {
    public static void a(c connection) {
    }
}
