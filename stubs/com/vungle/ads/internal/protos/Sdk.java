// Stand-in for com.vungle.ads.internal.protos.Sdk (Vungle (Liftoff) SDK, not served): only the members the code calls.
package com.vungle.ads.internal.protos;

/** Stand-in for Vungle's SDK protocol messages: only the error reasons. */
public final class Sdk {
    private Sdk() {
    }

    /** Stand-in for Sdk.SDKError. */
    public static final class SDKError {
        private SDKError() {
        }

        /** Stand-in for the error reasons. */
        public enum Reason {
            UNKNOWN_ERROR
        }
    }
}
