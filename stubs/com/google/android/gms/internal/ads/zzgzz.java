// Stand-in for com.google.android.gms.internal.ads.zzgzz (an obfuscated Google Mobile Ads SDK internal, not served): only what the code names.
package com.google.android.gms.internal.ads;

/** Stand-in for the SDK-internal scheduled executor. */
public interface zzgzz {
    java.util.concurrent.ScheduledFuture zzd_3(Runnable command, long delay, java.util.concurrent.TimeUnit unit);

    java.util.concurrent.ScheduledFuture zze_3(java.util.concurrent.Callable callable, long delay, java.util.concurrent.TimeUnit unit);

    java.util.concurrent.ScheduledFuture zzf_3(Runnable command, long initialDelay, long period, java.util.concurrent.TimeUnit unit);

    java.util.concurrent.ScheduledFuture zzg_3(Runnable command, long initialDelay, long delay, java.util.concurrent.TimeUnit unit);
}
