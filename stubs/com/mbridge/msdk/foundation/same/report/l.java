// Stand-in for com.mbridge.msdk.foundation.same.report.l (Mintegral SDK, not served): only the members the code calls.
package com.mbridge.msdk.foundation.same.report;

/** Stand-in for a Mintegral report. */
public class l {
    private final String key;

    l(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    /** Stand-in for the report builder. */
    public static class b {
        private final String key;

        public b(String key) {
            this.key = key;
        }

        public l a() {
            return new l(key);
        }
    }
}
