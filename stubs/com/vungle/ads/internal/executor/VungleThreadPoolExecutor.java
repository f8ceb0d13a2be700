// Stand-in for com.vungle.ads.internal.executor.VungleThreadPoolExecutor (Vungle (Liftoff) SDK, not served): only the members the code calls.
package com.vungle.ads.internal.executor;

/** Stand-in for Vungle's thread pool: only the bodies of its scheduled lambdas. */
public class VungleThreadPoolExecutor {
    public static void a(VungleThreadPoolExecutor executor) {
    }

    public static void b(VungleThreadPoolExecutor executor) {
    }

    public static void c(VungleThreadPoolExecutor executor) {
    }
}
