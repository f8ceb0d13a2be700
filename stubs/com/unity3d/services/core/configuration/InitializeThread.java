// Stand-in for com.unity3d.services.core.configuration.InitializeThread (Unity Ads SDK, not served): only the members the code calls.
package com.unity3d.services.core.configuration;

import com.unity3d.ads.core.domain.HttpClientProvider;

/** Stand-in for the Unity Ads initialisation steps: Unity Ads is not set up here, each step ends at once. */
public final class InitializeThread {
    private InitializeThread() {
    }

    /** Stand-in for the configuration step. */
    public static final class InitializeStateConfig {
        public static Object a(HttpClientProvider provider, Object scope, Object continuation) {
            return null;
        }
    }

    /** Stand-in for the web view download step. */
    public static final class InitializeStateDownloadWebView {
        public static Object a(HttpClientProvider provider, Object scope, Object continuation) {
            return null;
        }
    }

    /** Stand-in for the web app load step. */
    public static final class InitializeStateLoadWeb {
        public static Object a(HttpClientProvider provider, Object scope, Object continuation) {
            return null;
        }
    }
}
