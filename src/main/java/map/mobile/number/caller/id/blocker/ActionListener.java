package map.mobile.number.caller.id.blocker;

import android.content.Context;

/** Loader-side roles of a merged callback: an unsupported ad-load request and a lazily built value. */
public interface ActionListener {
    void decodeUnsupported(Context context, AdLoadRequest adLoadRequest, ClientListener clientListener);

    Object get();
}
