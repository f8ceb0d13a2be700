// Stand-in for com.google.android.gms.ads.internal.client.zzbb (an obfuscated Google Mobile Ads SDK internal, not served).
package com.google.android.gms.ads.internal.client;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for the SDK's client utilities: turns a parameter map into JSON. */
public final class zzbb {
    private static final zzbb INSTANCE = new zzbb();

    public static zzbb zza() {
        return INSTANCE;
    }

    public JSONObject zzk(Map<String, ?> map) throws JSONException {
        JSONObject json = new JSONObject();
        for (Map.Entry<String, ?> entry : map.entrySet()) {
            json.put(entry.getKey(), JSONObject.wrap(entry.getValue()));
        }
        return json;
    }
}
