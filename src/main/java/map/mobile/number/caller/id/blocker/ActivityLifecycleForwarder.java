package map.mobile.number.caller.id.blocker;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;

public final class ActivityLifecycleForwarder implements Application.ActivityLifecycleCallbacks {
    public final PrefsKeys manager;

    public ActivityLifecycleForwarder(PrefsKeys manager) {
        this.manager = manager;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        CurrentActivityTracker.getInstance().getClass();
        new WeakReference<>(activity);
        PrefsKeys prefsKeys = this.manager;
        Iterator it = prefsKeys.listeners.iterator();
        while (it.hasNext()) {
            ((ActivityLifecycleListener2) it.next()).onActivityCreated(activity, bundle);
        }
        int i = prefsKeys.createdCount + 1;
        prefsKeys.createdCount = i;
        if (i == 1 && prefsKeys.pendingCreate) {
            prefsKeys.pendingCreate = false;
            byte[] bArr = {};
            byte[] bArr2 = {};
            for (int i2 = 0; i2 < 29; i2++) {
                bArr[i2] = (byte) (bArr[i2] ^ bArr2[i2 % 8]);
            }
            new String(bArr, StandardCharsets.UTF_8);
            Iterator it2 = prefsKeys.adSlots.iterator();
            while (it2.hasNext()) {
                AdDismissCallback slot = (AdDismissCallback) it2.next();
                if (slot != null) {
                    switch (slot.kind) {
                        case 0:
                            AppOpenAdManager ad = (AppOpenAdManager) slot.target;
                            ad.getClass();
                            AppContext.instance.getConfig().getClass();
                            break;
                        case 2:
                            ConfigState ad2 = (ConfigState) slot.target;
                            ad2.getClass();
                            SettingsHolder.instance.getConfig().getClass();
                            break;
                    }
                }
            }
            PrefsKeys.lifecycleState = 0;
        }
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        PrefsKeys prefsKeys = this.manager;
        Iterator it = prefsKeys.listeners.iterator();
        while (it.hasNext()) {
            ((ActivityLifecycleListener2) it.next()).onActivityDestroyed(activity);
        }
        prefsKeys.createdCount--;
        prefsKeys.cleanupIfIdle();
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        PrefsKeys prefsKeys = this.manager;
        Iterator it = prefsKeys.listeners.iterator();
        while (it.hasNext()) {
            ((ActivityLifecycleListener2) it.next()).onActivityPaused(activity);
        }
        prefsKeys.resumedCount--;
        if (prefsKeys.resumedCount == 0) {
            prefsKeys.handler.postDelayed(prefsKeys.pauseRunnable, 700L);
        }
    }

    @Override
    public final void onActivityPostCreated(Activity activity, Bundle savedInstanceState) {
        for (ActivityLifecycleListener2 listener : (ArrayList<ActivityLifecycleListener2>) manager.listeners) {
            if (Build.VERSION.SDK_INT >= 29) {
                listener.onActivityPostCreated(activity, savedInstanceState);
            }
        }
    }

    @Override
    public final void onActivityPostDestroyed(Activity activity) {
        for (ActivityLifecycleListener2 listener : (ArrayList<ActivityLifecycleListener2>) manager.listeners) {
            if (Build.VERSION.SDK_INT >= 29) {
                listener.onActivityPostDestroyed(activity);
            }
        }
    }

    @Override
    public final void onActivityPostPaused(Activity activity) {
        for (ActivityLifecycleListener2 listener : (ArrayList<ActivityLifecycleListener2>) manager.listeners) {
            if (Build.VERSION.SDK_INT >= 29) {
                listener.onActivityPostPaused(activity);
            }
        }
    }

    @Override
    public final void onActivityPostResumed(Activity activity) {
        for (ActivityLifecycleListener2 listener : (ArrayList<ActivityLifecycleListener2>) manager.listeners) {
            if (Build.VERSION.SDK_INT >= 29) {
                listener.onActivityPostResumed(activity);
            }
        }
    }

    @Override
    public final void onActivityPostSaveInstanceState(Activity activity, Bundle outState) {
        for (ActivityLifecycleListener2 listener : (ArrayList<ActivityLifecycleListener2>) manager.listeners) {
            if (Build.VERSION.SDK_INT >= 29) {
                listener.onActivityPostSaveInstanceState(activity, outState);
            }
        }
    }

    @Override
    public final void onActivityPostStarted(Activity activity) {
        for (ActivityLifecycleListener2 listener : (ArrayList<ActivityLifecycleListener2>) manager.listeners) {
            if (Build.VERSION.SDK_INT >= 29) {
                listener.onActivityPostStarted(activity);
            }
        }
    }

    @Override
    public final void onActivityPostStopped(Activity activity) {
        for (ActivityLifecycleListener2 listener : (ArrayList<ActivityLifecycleListener2>) manager.listeners) {
            if (Build.VERSION.SDK_INT >= 29) {
                listener.onActivityPostStopped(activity);
            }
        }
    }

    @Override
    public final void onActivityPreCreated(Activity activity, Bundle savedInstanceState) {
        for (ActivityLifecycleListener2 listener : (ArrayList<ActivityLifecycleListener2>) manager.listeners) {
            if (Build.VERSION.SDK_INT >= 29) {
                listener.onActivityPreCreated(activity, savedInstanceState);
            }
        }
    }

    @Override
    public final void onActivityPreDestroyed(Activity activity) {
        for (ActivityLifecycleListener2 listener : (ArrayList<ActivityLifecycleListener2>) manager.listeners) {
            if (Build.VERSION.SDK_INT >= 29) {
                listener.onActivityPreDestroyed(activity);
            }
        }
    }

    @Override
    public final void onActivityPrePaused(Activity activity) {
        for (ActivityLifecycleListener2 listener : (ArrayList<ActivityLifecycleListener2>) manager.listeners) {
            if (Build.VERSION.SDK_INT >= 29) {
                listener.onActivityPrePaused(activity);
            }
        }
    }

    @Override
    public final void onActivityPreResumed(Activity activity) {
        for (ActivityLifecycleListener2 listener : (ArrayList<ActivityLifecycleListener2>) manager.listeners) {
            if (Build.VERSION.SDK_INT >= 29) {
                listener.onActivityPreResumed(activity);
            }
        }
    }

    @Override
    public final void onActivityPreSaveInstanceState(Activity activity, Bundle outState) {
        for (ActivityLifecycleListener2 listener : (ArrayList<ActivityLifecycleListener2>) manager.listeners) {
            if (Build.VERSION.SDK_INT >= 29) {
                listener.onActivityPreSaveInstanceState(activity, outState);
            }
        }
    }

    @Override
    public final void onActivityPreStarted(Activity activity) {
        for (ActivityLifecycleListener2 listener : (ArrayList<ActivityLifecycleListener2>) manager.listeners) {
            if (Build.VERSION.SDK_INT >= 29) {
                listener.onActivityPreStarted(activity);
            }
        }
    }

    @Override
    public final void onActivityPreStopped(Activity activity) {
        for (ActivityLifecycleListener2 listener : (ArrayList<ActivityLifecycleListener2>) manager.listeners) {
            if (Build.VERSION.SDK_INT >= 29) {
                listener.onActivityPreStopped(activity);
            }
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        CurrentActivityTracker.getInstance().getClass();
        new WeakReference<>(activity);
        PrefsKeys prefsKeys = this.manager;
        Iterator it = prefsKeys.listeners.iterator();
        while (it.hasNext()) {
            ((ActivityLifecycleListener2) it.next()).onActivityResumed(activity);
        }
        int i = prefsKeys.resumedCount + 1;
        prefsKeys.resumedCount = i;
        if (i == 1) {
            if (prefsKeys.pendingResume) {
                prefsKeys.pendingResume = false;
                byte[] bArr = {};
                byte[] bArr2 = {};
                int i2 = 0;
                while (i2 < 29) {
                    bArr[i2] = (byte) (bArr[i2] ^ bArr2[i2 % 8]);
                    i2++;
                }
                new String(bArr, StandardCharsets.UTF_8);
                Iterator it2 = prefsKeys.adSlots.iterator();
                while (it2.hasNext()) {
                    AdDismissCallback slot = (AdDismissCallback) it2.next();
                    if (slot != null) {
                        switch (slot.kind) {
                            case 0:
                                AppOpenAdManager ad = (AppOpenAdManager) slot.target;
                                AppTaskExecutor.getInstance().removeFromMainThread(ad.pendingTask);
                                AppContext.instance.getConfig().getClass();
                                if (ad.showPending) {
                                    ad.showPending = false;
                                    AppTaskExecutor.getInstance().postToMainThreadDelayed(ad.showAdRunnable, 100L);
                                    break;
                                } else {
                                    break;
                                }
                            case 2:
                                ConfigState ad2 = (ConfigState) slot.target;
                                AppTaskExecutor.getInstance().removeFromMainThread(ad2.pendingTask);
                                SettingsHolder.instance.getConfig().getClass();
                                if (ad2.showPending) {
                                    ad2.showPending = false;
                                    AppTaskExecutor.getInstance().postToMainThreadDelayed(ad2.showAdRunnable, 100L);
                                    break;
                                } else {
                                    break;
                                }
                        }
                    }
                }
                PrefsKeys.lifecycleState = 2;
            } else {
                prefsKeys.handler.removeCallbacks(prefsKeys.pauseRunnable);
            }
        }
        prefsKeys.topActivity = activity;
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        for (ActivityLifecycleListener2 callback : (ArrayList<ActivityLifecycleListener2>) this.manager.listeners) {
            callback.onActivitySaveInstanceState(activity, outState);
        }
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        PrefsKeys prefsKeys = this.manager;
        Iterator it = prefsKeys.listeners.iterator();
        while (it.hasNext()) {
            ((ActivityLifecycleListener2) it.next()).onActivityStarted(activity);
        }
        int i = prefsKeys.startedCount + 1;
        prefsKeys.startedCount = i;
        if (i != 1 || !prefsKeys.pendingStart) {
            return;
        }
        prefsKeys.pendingStart = false;
        byte[] bArr = {};
        byte[] bArr2 = {};
        for (int i2 = 0; i2 < 28; i2++) {
            bArr[i2] = (byte) (bArr[i2] ^ bArr2[i2 % 8]);
        }
        new String(bArr, StandardCharsets.UTF_8);
        Iterator it2 = prefsKeys.adSlots.iterator();
        while (it2.hasNext()) {
            AdDismissCallback slot = (AdDismissCallback) it2.next();
            if (slot != null) {
                switch (slot.kind) {
                    case 0:
                        AppOpenAdManager ad = (AppOpenAdManager) slot.target;
                        ad.getClass();
                        AppContext context = AppContext.instance;
                        context.getConfig().getClass();
                        ad.showPending = false;
                        if (!ad.cameFromBackground.get()) {
                            byte[] bArr3 = {};
                            byte[] bArr4 = {};
                            for (int i3 = 0; i3 < 45; i3++) {
                                bArr3[i3] = (byte) (bArr3[i3] ^ bArr4[i3 % 8]);
                            }
                            new String(bArr3, StandardCharsets.UTF_8);
                            break;
                        } else {
                            ad.cameFromBackground.set(false);
                            AppTaskExecutor.getInstance().removeFromMainThread(ad.startTask);
                            AppTaskExecutor.getInstance().removeFromMainThread(ad.showAdRunnable);
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                            if (!context.getConfig().enabled) {
                                StringDecoder.decode(new byte[]{}, new byte[]{});
                                break;
                            } else if (ad.isShowingAd) {
                                StringDecoder.decode(new byte[]{}, new byte[]{});
                                break;
                            } else if (!ad.hasIntervalElapsed(AdManager.instance.getSettings().getMinIntervalMillis() - context.getConfig().showDelayMillis)) {
                                if (context.getConfig().resultListener == null) {
                                    break;
                                } else {
                                    context.getConfig().resultListener.getClass();
                                    context.getConfig().resultListener.onResult(false);
                                    break;
                                }
                            } else {
                                if (ad.canShowAd()) {
                                    if (!ad.isLoaded(context.getConfig().adUnitId)) {
                                        ad.loadAd((Context) ad.activityRef.get(), context.getConfig().adUnitId);
                                    }
                                    if (context.getConfig().showGuard == null || context.getConfig().showGuard.canShow()) {
                                        if (context.getConfig().presenter != null && !AdManager2.isShowing) {
                                            WeakReference weakReference = ad.activityRef;
                                            ad.presenterShown = true;
                                            context.getConfig().presenter.show((Activity) weakReference.get());
                                        } else {
                                            context.getConfig().getClass();
                                            ad.showPending = true;
                                        }
                                    }
                                }
                                if (!context.getConfig().waitForLoad || ad.isLoaded(context.getConfig().adUnitId)) {
                                    if (!ad.showPending) {
                                        AppTaskExecutor.getInstance().postToMainThreadDelayed(ad.showAdRunnable, context.getConfig().showDelayMillis);
                                        break;
                                    }
                                } else {
                                    ad.loadStartTime = System.currentTimeMillis();
                                    ad.isLoading.set(true);
                                    ad.loadAd((Context) ad.activityRef.get(), context.getConfig().adUnitId);
                                    AppTaskExecutor.getInstance().removeFromMainThread(ad.loadTimeoutRunnable);
                                    AppTaskExecutor.getInstance().postToMainThreadDelayed(ad.loadTimeoutRunnable, context.getConfig().loadTimeoutMillis);
                                    break;
                                }
                            }
                        }
                        break;
                    case 2:
                        ConfigState ad2 = (ConfigState) slot.target;
                        ad2.getClass();
                        SettingsHolder context2 = SettingsHolder.instance;
                        context2.getConfig().getClass();
                        ad2.showPending = false;
                        if (!ad2.cameFromBackground.get()) {
                            byte[] bArr5 = {};
                            byte[] bArr6 = {};
                            for (int i4 = 0; i4 < 45; i4++) {
                                bArr5[i4] = (byte) (bArr5[i4] ^ bArr6[i4 % 8]);
                            }
                            new String(bArr5, StandardCharsets.UTF_8);
                            break;
                        } else {
                            ad2.cameFromBackground.set(false);
                            AppTaskExecutor.getInstance().removeFromMainThread(ad2.startTask);
                            AppTaskExecutor.getInstance().removeFromMainThread(ad2.showAdRunnable);
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                            if (!context2.getConfig().enabled) {
                                StringDecoder.decode(new byte[]{}, new byte[]{});
                                break;
                            } else if (System.currentTimeMillis() - UnityAdLoaderBase.lastShownTime <= AdManager.instance.getSettings().getMinIntervalMillis() - context2.getConfig().showDelayMillis) {
                                if (context2.getConfig().resultListener == null) {
                                    break;
                                } else {
                                    context2.getConfig().resultListener.getClass();
                                    context2.getConfig().resultListener.onResult(false);
                                    break;
                                }
                            } else {
                                if (ad2.canShowAd()) {
                                    if (!ad2.isLoaded(context2.getConfig().adUnitId)) {
                                        ad2.loadAd((Context) ad2.activityRef.get(), context2.getConfig().adUnitId);
                                    }
                                    if (context2.getConfig().showGuard == null || context2.getConfig().showGuard.canShow()) {
                                        if (context2.getConfig().presenter != null && !UnityAdLoaderBase.isShowing) {
                                            context2.getConfig().presenter.show((Activity) ad2.activityRef.get());
                                        } else {
                                            context2.getConfig().getClass();
                                            ad2.showPending = true;
                                        }
                                    }
                                }
                                if (!ad2.showPending) {
                                    AppTaskExecutor.getInstance().postToMainThreadDelayed(ad2.showAdRunnable, context2.getConfig().showDelayMillis);
                                    break;
                                }
                            }
                        }
                        break;
                }
            }
        }
        PrefsKeys.lifecycleState = 1;
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        PrefsKeys prefsKeys = this.manager;
        Iterator it = prefsKeys.listeners.iterator();
        while (it.hasNext()) {
            ((ActivityLifecycleListener2) it.next()).onActivityStopped(activity);
        }
        prefsKeys.startedCount--;
        prefsKeys.onAllStopped();
    }
}
