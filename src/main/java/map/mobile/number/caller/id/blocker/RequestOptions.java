package map.mobile.number.caller.id.blocker;

import android.os.Bundle;

/** The options of one banner ad request, built from a request builder: its extras and HTTP timeout. */
public final class RequestOptions {
    public final Bundle extras;
    public final int timeoutMillis;

    public RequestOptions(com.facebook.appevents.q builder) {
        this.extras = (Bundle) builder.c;
        this.timeoutMillis = builder.b;
    }
}
