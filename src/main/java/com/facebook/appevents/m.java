/*
 * Each event becomes a JSONObject with its name, log time in whole seconds, an optional value to
 * sum, an implicit flag and every parameter as text. It is then queued in the static pending list,
 * which all instances share under one lock. The constructor falls back to the manifest's app id
 * when none is given.
 */
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;

import com.facebook.A;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Currency;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Logs Facebook app events. They wait in pending until the SDK, never initialized in this app,
 * could send them; at most 1000 are kept, the oldest dropped first.
 */
public final class m {
    public static final List<e> pending = new ArrayList<>();

    public final Context context;
    public final String applicationId;

    public m(Context context, String applicationId) {
        this.context = context;
        // A.b() can itself return null, so applicationId may still be null here.
        this.applicationId = applicationId != null ? applicationId : A.b();
    }

    /** Logs an event the SDK itself raised. */
    public final void d(Bundle parameters, String eventName) {
        add(eventName, null, parameters, true);
    }

    /** Logs a purchase of amount in currency. */
    public final void h(BigDecimal amount, Currency currency, Bundle parameters, boolean implicit, Object operationalParameters) {
        // Copying keeps fb_currency out of the caller's Bundle, and a null Bundle gives an empty
        // one; amount and currency must not be null.
        Bundle values = parameters == null ? new Bundle() : new Bundle(parameters);
        values.putString("fb_currency", currency.getCurrencyCode());
        add("fb_mobile_purchase", amount.doubleValue(), values, implicit);
    }

    private void add(String eventName, Double valueToSum, Bundle parameters, boolean implicit) {
        JSONObject json = new JSONObject();
        try {
            json.put("_eventName", eventName);
            // Integer division drops the milliseconds, e.g. 12345 ms becomes 12.
            json.put("_logTime", System.currentTimeMillis() / 1000);
            if (valueToSum != null) {
                json.put("_valueToSum", valueToSum.doubleValue());
            }
            if (implicit) {
                json.put("_implicitlyLogged", "1");
            }
            if (parameters != null) {
                for (String key : parameters.keySet()) {
                    // String.valueOf turns every value into text, so a null value is stored as
                    // "null".
                    json.put(key, String.valueOf(parameters.get(key)));
                }
            }
        } catch (JSONException ignored) {
        }
        // The lock is the shared static list, so queueing stays consistent across all instances
        // and threads.
        synchronized (pending) {
            // At the cap the oldest entry is removed first, e.g. size 1000 drops to 999, then the
            // add brings it back to 1000.
            if (pending.size() >= 1000) {
                pending.remove(0);
            }
            pending.add(new e(eventName, json, implicit));
        }
    }
}
