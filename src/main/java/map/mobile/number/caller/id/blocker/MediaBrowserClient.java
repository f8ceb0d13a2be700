/*
 * Picks a browser connection implementation by platform version at construction and exposes it
 * through the final impl field.
 */
package map.mobile.number.caller.id.blocker;

import android.content.ComponentName;
import android.content.Context;
import android.os.Build;

public final class MediaBrowserClient {
    public static final int DEFAULT_FLAGS = 0;
    public final BrowserConnection impl;

    public MediaBrowserClient(Context context, ComponentName componentName, ConnectionCallbackHolder connectionCallbackHolder) {
        // Android 8.0 (API 26) and later get BrowserConnectionApi26; older releases get the base
        // BrowserConnection.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            this.impl = new BrowserConnectionApi26(context, componentName, connectionCallbackHolder);
        } else {
            this.impl = new BrowserConnection(context, componentName, connectionCallbackHolder);
        }
    }
}
