package map.mobile.number.caller.id.blocker;

import android.content.ComponentName;
import android.content.Context;
import android.media.browse.MediaBrowser;

/** A connection to a media browser service: the platform MediaBrowser reporting to a ConnectionCallbackHolder. */
public class BrowserConnection {
    public final Context context;
    public final MediaBrowser browser;

    public BrowserConnection(Context context, ComponentName componentName, ConnectionCallbackHolder callback) {
        this.context = context;
        this.browser = new MediaBrowser(context, componentName, (MediaBrowser.ConnectionCallback) callback.mConnectionCallbackObj, null);
    }
}
