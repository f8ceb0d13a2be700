package com.facebook.appevents;

import org.json.JSONObject;

/**
 * One app event: a its JSON, c_3 whether it was logged implicitly, e its name.
 */
public final class e {
    public final JSONObject a;
    public final boolean c_3;
    public final String e;

    public e(String name, JSONObject json, boolean implicit) {
        this.e = name;
        this.a = json;
        this.c_3 = implicit;
    }
}
