// Stand-in for com.unity3d.ads.core.domain.HttpClientProvider (Unity Ads SDK, not served): only the members the code calls.
package com.unity3d.ads.core.domain;

/** Stand-in for the Unity Ads HTTP client provider. */
public class HttpClientProvider {
}
