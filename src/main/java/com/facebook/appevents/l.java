package com.facebook.appevents;

import android.content.Context;

/**
 * The app's Facebook app-events logger; a is the logger doing the work.
 */
public final class l {
    public final m a;

    public l(Context context) {
        this.a = new m(context, null);
    }
}
