package map.mobile.number.caller.id.blocker;

import android.media.browse.MediaBrowser;

/** The framework MediaBrowser connection callback a ConnectionCallbackHolder hands out; each event goes to its IndexedLambda. */
public final class ConnectionCallbackProxy extends MediaBrowser.ConnectionCallback {
    public final IndexedLambda callback;

    public ConnectionCallbackProxy(IndexedLambda callback) {
        this.callback = callback;
    }

    @Override
    public void onConnected() {
        this.callback.onConnected();
    }

    @Override
    public void onConnectionSuspended() {
        this.callback.onConnectionSuspended();
    }

    @Override
    public void onConnectionFailed() {
        this.callback.onConnectionFailed();
    }
}
