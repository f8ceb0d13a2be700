package com.facebook;

import org.json.JSONObject;

/**
 * A Graph response: c is the error (null on success), d the JSON body.
 */
public final class O {
    public final String c;
    public final JSONObject d;

    public O(String error, JSONObject body) {
        this.c = error;
        this.d = body;
    }
}
