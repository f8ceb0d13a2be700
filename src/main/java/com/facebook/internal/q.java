package com.facebook.internal;

import org.json.JSONArray;

/**
 * The app settings the Facebook server returned for the app (a: include implicit events, b:
 * session timeout in seconds, f: auto-log app events, k: restrictive data filter JSON, o: event
 * parameter config, p: event parameter mappings).
 */
public final class q {
    public boolean a;
    public int b;
    public boolean f;
    public String k;
    public JSONArray o;
    public JSONArray p;
}
