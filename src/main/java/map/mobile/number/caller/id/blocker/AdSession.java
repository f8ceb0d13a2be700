package map.mobile.number.caller.id.blocker;

import android.view.View;

/** An ad-measurement session: its id, the ad's view (held weakly) and the publisher of its state. */
public final class AdSession {
    public final String id;
    public final WeakObjectRef viewRef;
    public final SessionPublisher state;

    public AdSession(String id, View adView, SessionPublisher state) {
        this.id = id;
        this.viewRef = new WeakObjectRef(adView);
        this.state = state;
    }
}
