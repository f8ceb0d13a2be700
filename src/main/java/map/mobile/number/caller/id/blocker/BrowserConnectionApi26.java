package map.mobile.number.caller.id.blocker;

import android.content.ComponentName;
import android.content.Context;

/** The browser connection MediaBrowserClient makes on API 26 and newer. */
public class BrowserConnectionApi26 extends BrowserConnection {
    public BrowserConnectionApi26(Context context, ComponentName componentName, ConnectionCallbackHolder callback) {
        super(context, componentName, callback);
    }
}
