package com.facebook.internal;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The app settings fetched from the Facebook server, by app id. This app never initializes the
 * SDK, so none are fetched and there are none to return.
 */
public final class t {
    public static final ConcurrentHashMap<String, q> settings = new ConcurrentHashMap<>();

    /** The settings of the app, fetching them when needed; null when there are none. */
    public static q k(String applicationId, boolean forceRequery) {
        return b(applicationId);
    }

    /** The settings of the app already fetched, or null. */
    public static q b(String applicationId) {
        return applicationId == null ? null : settings.get(applicationId);
    }
}
