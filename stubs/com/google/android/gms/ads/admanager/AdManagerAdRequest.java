// Stand-in for com.google.android.gms.ads.admanager.AdManagerAdRequest (Google Mobile Ads SDK, not served).
package com.google.android.gms.ads.admanager;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for an ad request: its targeting, agent and timeout; its text is its targeting values. */
public final class AdManagerAdRequest {
    private final Map<String, String> customTargeting;
    private final String requestAgent;
    private final int httpTimeoutMillis;
    private final Map<String, android.os.Bundle> networkExtras;

    AdManagerAdRequest(Builder builder) {
        this.customTargeting = new LinkedHashMap<>(builder.customTargeting);
        this.requestAgent = builder.requestAgent;
        this.httpTimeoutMillis = builder.httpTimeoutMillis;
        this.networkExtras = new LinkedHashMap<>(builder.networkExtras);
    }

    /** The extras added for an adapter, by its class name. */
    public android.os.Bundle getNetworkExtrasBundle(Class<?> adapterClass) {
        return networkExtras.get(adapterClass.getName());
    }

    public Map<String, String> getCustomTargeting() {
        return customTargeting;
    }

    public String getRequestAgent() {
        return requestAgent;
    }

    public int getHttpTimeoutMillis() {
        return httpTimeoutMillis;
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder();
        for (String value : customTargeting.values()) {
            if (value == null || value.isEmpty()) continue;
            if (text.length() > 0) text.append(' ');
            text.append(value);
        }
        return text.toString();
    }

    /** Stand-in for AdManagerAdRequest.Builder. */
    public static final class Builder {
        final Map<String, String> customTargeting = new LinkedHashMap<>();
        String requestAgent;
        int httpTimeoutMillis = 60000;
        final Map<String, android.os.Bundle> networkExtras = new LinkedHashMap<>();

        public Builder addNetworkExtrasBundle(Class<?> adapterClass, android.os.Bundle extras) {
            networkExtras.put(adapterClass.getName(), extras);
            return this;
        }

        public Builder addCustomTargeting(String key, String value) {
            customTargeting.put(key, value);
            return this;
        }

        public Builder setRequestAgent(String requestAgent) {
            this.requestAgent = requestAgent;
            return this;
        }

        public Builder setHttpTimeoutMillis(int millis) {
            this.httpTimeoutMillis = millis;
            return this;
        }

        public AdManagerAdRequest build() {
            return new AdManagerAdRequest(this);
        }
    }
}
