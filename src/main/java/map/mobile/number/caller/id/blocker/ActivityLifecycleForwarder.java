/*
 * Forwards every Activity lifecycle callback to the listeners held by the shared PrefsKeys
 * manager, and keeps that manager's counts of created, started and resumed activities. When one of
 * those counts rises from 0 to 1 while its matching pending flag is set, the flag is cleared, each
 * entry in adSlots is handled by its kind (0 holds an AppOpenAdManager, 2 a ConfigState), and the
 * static lifecycleState is set to 0, 1 or 2. Pause and stop lower the counts. When the last
 * resumed activity pauses, pauseRunnable is queued for 700 ms later, and a resume in that window
 * takes it off the queue again. The pre- and post-callbacks forward only on Android Q and later.
 */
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
    /**
     * Holds every counter, flag, list and handler these callbacks read and change; the forwarder
     * has no state of its own.
     */
    public final PrefsKeys manager;

    public ActivityLifecycleForwarder(PrefsKeys manager) {
        this.manager = manager;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        new WeakReference<>(activity);
        PrefsKeys prefsKeys = this.manager;
        // Listeners are called before the count is raised, so a listener inside this callback
        // still sees the old createdCount.
        Iterator it = prefsKeys.listeners.iterator();
        while (it.hasNext()) {
            ((ActivityLifecycleListener2) it.next()).onActivityCreated(activity, bundle);
        }
        // Only the step from 0 to 1 runs the slot pass. A second activity created while one is
        // alive takes the count to 2 and skips it.
        int i = prefsKeys.createdCount + 1;
        prefsKeys.createdCount = i;
        if (i == 1 && prefsKeys.pendingCreate) {
            prefsKeys.pendingCreate = false;
            byte[] bArr = {};
            byte[] bArr2 = {};
            for (int i2 = 0; i2 < bArr.length; i2++) {
                bArr[i2] = (byte) (bArr[i2] ^ bArr2[i2 % 8]);
            }
            new String(bArr, StandardCharsets.UTF_8);
            // Null entries are skipped. Kinds other than 0 and 2 match no case and do nothing.
            Iterator it2 = prefsKeys.adSlots.iterator();
            while (it2.hasNext()) {
                AdDismissCallback slot = (AdDismissCallback) it2.next();
                if (slot != null) {
                    switch (slot.kind) {
                        case 0:
                            // For kind 0 the target must be an AppOpenAdManager, and for kind 2 a
                            // ConfigState, or the cast throws ClassCastException.
                            AppOpenAdManager ad = (AppOpenAdManager) slot.target;
                            // The getClass() results are dropped. These calls throw
                            // NullPointerException when the target or config() is null, so a bad
                            // slot stops the whole loop here.
                            ad.getClass();
                            AppContext.instance.config().getClass();
                            break;
                        case 2:
                            ConfigState ad2 = (ConfigState) slot.target;
                            ad2.getClass();
                            AdSettings.instance.config().getClass();
                            break;
                    }
                }
            }
            // A static value shared by all managers: 0 after the create pass, 1 after the start
            // pass and 2 after the resume pass.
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
        // This undoes the raise in onActivityCreated. cleanupIfIdle runs after the decrement, so
        // it sees the new count.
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
        // Paired with the raise in onActivityResumed. For example, activity A pauses (1 to 0) and
        // B then resumes (0 to 1): the queued runnable is removed before it fires, but only when
        // pendingResume is false at that resume.
        prefsKeys.resumedCount--;
        if (prefsKeys.resumedCount == 0) {
            // A delay is used instead of acting at once, so a quick switch between activities does
            // not look like the app leaving the foreground.
            prefsKeys.handler.postDelayed(prefsKeys.pauseRunnable, 700L);
        }
    }

    @Override
    public final void onActivityPostCreated(Activity activity, Bundle savedInstanceState) {
        // The cast to ArrayList is checked when the code runs, so listeners must really be an
        // ArrayList. Its elements are cast one by one as they are read.
        for (ActivityLifecycleListener2 listener : (ArrayList<ActivityLifecycleListener2>) manager.listeners) {
            // The version test runs for each listener. The pre- and post-hooks of
            // ActivityLifecycleCallbacks exist only from API 29 (Q), so on older devices nothing
            // is forwarded from these methods.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                listener.onActivityPostCreated(activity, savedInstanceState);
            }
        }
    }

    @Override
    public final void onActivityPostDestroyed(Activity activity) {
        for (ActivityLifecycleListener2 listener : (ArrayList<ActivityLifecycleListener2>) manager.listeners) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                listener.onActivityPostDestroyed(activity);
            }
        }
    }

    @Override
    public final void onActivityPostPaused(Activity activity) {
        for (ActivityLifecycleListener2 listener : (ArrayList<ActivityLifecycleListener2>) manager.listeners) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                listener.onActivityPostPaused(activity);
            }
        }
    }

    @Override
    public final void onActivityPostResumed(Activity activity) {
        for (ActivityLifecycleListener2 listener : (ArrayList<ActivityLifecycleListener2>) manager.listeners) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                listener.onActivityPostResumed(activity);
            }
        }
    }

    @Override
    public final void onActivityPostSaveInstanceState(Activity activity, Bundle outState) {
        for (ActivityLifecycleListener2 listener : (ArrayList<ActivityLifecycleListener2>) manager.listeners) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                listener.onActivityPostSaveInstanceState(activity, outState);
            }
        }
    }

    @Override
    public final void onActivityPostStarted(Activity activity) {
        for (ActivityLifecycleListener2 listener : (ArrayList<ActivityLifecycleListener2>) manager.listeners) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                listener.onActivityPostStarted(activity);
            }
        }
    }

    @Override
    public final void onActivityPostStopped(Activity activity) {
        for (ActivityLifecycleListener2 listener : (ArrayList<ActivityLifecycleListener2>) manager.listeners) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                listener.onActivityPostStopped(activity);
            }
        }
    }

    @Override
    public final void onActivityPreCreated(Activity activity, Bundle savedInstanceState) {
        for (ActivityLifecycleListener2 listener : (ArrayList<ActivityLifecycleListener2>) manager.listeners) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                listener.onActivityPreCreated(activity, savedInstanceState);
            }
        }
    }

    @Override
    public final void onActivityPreDestroyed(Activity activity) {
        for (ActivityLifecycleListener2 listener : (ArrayList<ActivityLifecycleListener2>) manager.listeners) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                listener.onActivityPreDestroyed(activity);
            }
        }
    }

    @Override
    public final void onActivityPrePaused(Activity activity) {
        for (ActivityLifecycleListener2 listener : (ArrayList<ActivityLifecycleListener2>) manager.listeners) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                listener.onActivityPrePaused(activity);
            }
        }
    }

    @Override
    public final void onActivityPreResumed(Activity activity) {
        for (ActivityLifecycleListener2 listener : (ArrayList<ActivityLifecycleListener2>) manager.listeners) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                listener.onActivityPreResumed(activity);
            }
        }
    }

    @Override
    public final void onActivityPreSaveInstanceState(Activity activity, Bundle outState) {
        for (ActivityLifecycleListener2 listener : (ArrayList<ActivityLifecycleListener2>) manager.listeners) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                listener.onActivityPreSaveInstanceState(activity, outState);
            }
        }
    }

    @Override
    public final void onActivityPreStarted(Activity activity) {
        for (ActivityLifecycleListener2 listener : (ArrayList<ActivityLifecycleListener2>) manager.listeners) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                listener.onActivityPreStarted(activity);
            }
        }
    }

    @Override
    public final void onActivityPreStopped(Activity activity) {
        for (ActivityLifecycleListener2 listener : (ArrayList<ActivityLifecycleListener2>) manager.listeners) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                listener.onActivityPreStopped(activity);
            }
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        new WeakReference<>(activity);
        PrefsKeys prefsKeys = this.manager;
        Iterator it = prefsKeys.listeners.iterator();
        while (it.hasNext()) {
            ((ActivityLifecycleListener2) it.next()).onActivityResumed(activity);
        }
        int i = prefsKeys.resumedCount + 1;
        prefsKeys.resumedCount = i;
        // Only the first resumed activity takes either branch. Later resumes just update
        // topActivity.
        if (i == 1) {
            // With pendingResume set, the resume pass runs once. Otherwise the delayed
            // pauseRunnable queued by onActivityPaused is cancelled.
            if (prefsKeys.pendingResume) {
                prefsKeys.pendingResume = false;
                byte[] bArr = {};
                byte[] bArr2 = {};
                int i2 = 0;
                while (i2 < bArr.length) {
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
                                // destroyCallback is taken off the main-thread queue.
                                // resumeCallback is queued 100 ms later only if showPending was
                                // set, and the flag is cleared so it is queued once.
                                AppTaskExecutor.getInstance().removeFromMainThread(ad.destroyCallback);
                                AppContext.instance.config().getClass();
                                if (ad.showPending) {
                                    ad.showPending = false;
                                    AppTaskExecutor.getInstance().postToMainThreadDelayed(ad.resumeCallback, 100L);
                                    break;
                                } else {
                                    break;
                                }
                            case 2:
                                ConfigState ad2 = (ConfigState) slot.target;
                                // Same steps as kind 0, using reloadTask, the paused flag and
                                // retryTask.
                                AppTaskExecutor.getInstance().removeFromMainThread(ad2.reloadTask);
                                AdSettings.instance.config().getClass();
                                if (ad2.paused) {
                                    ad2.paused = false;
                                    AppTaskExecutor.getInstance().postToMainThreadDelayed(ad2.retryTask, 100L);
                                    break;
                                } else {
                                    break;
                                }
                        }
                    }
                }
                PrefsKeys.lifecycleState = 2;
            } else {
                // Removing the runnable cancels the 700 ms timer, so a resume that quickly follows
                // the last pause does not let it run.
                prefsKeys.handler.removeCallbacks(prefsKeys.pauseRunnable);
            }
        }
        // Set on every resume whatever the count, so it always points at the activity resumed most
        // recently.
        prefsKeys.topActivity = activity;
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        // Unlike the pre and post variants, this forwards with no version test.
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
        // Because of this early return, lifecycleState is written only on the first-start pass
        // with pendingStart set.
        if (i != 1 || !prefsKeys.pendingStart) {
            return;
        }
        prefsKeys.pendingStart = false;
        byte[] bArr = {};
        byte[] bArr2 = {};
        for (int i2 = 0; i2 < bArr.length; i2++) {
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
                        context.config().getClass();
                        // Cleared before the checks below. The eligible path may set it again to
                        // stop the delayed resumeCallback from being queued.
                        ad.showPending = false;
                        // The rest runs only when dismissing is true. It is reset to false, so
                        // another start skips this work until something sets it again.
                        if (!ad.dismissing.get()) {
                            byte[] bArr3 = {};
                            byte[] bArr4 = {};
                            for (int i3 = 0; i3 < bArr3.length; i3++) {
                                bArr3[i3] = (byte) (bArr3[i3] ^ bArr4[i3 % 8]);
                            }
                            new String(bArr3, StandardCharsets.UTF_8);
                            break;
                        } else {
                            ad.dismissing.set(false);
                            // Cancels any showTimeout or resumeCallback already queued before
                            // deciding whether to queue a new one.
                            AppTaskExecutor.getInstance().removeFromMainThread(ad.showTimeout);
                            AppTaskExecutor.getInstance().removeFromMainThread(ad.resumeCallback);
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                            // A mode of -1 ends handling of this slot with no load or show. An ad
                            // already shown also ends it.
                            if (context.config().mode == -1) {
                                StringDecoder.decode(new byte[]{}, new byte[]{});
                                break;
                            } else if (ad.adShown) {
                                StringDecoder.decode(new byte[]{}, new byte[]{});
                                break;
                            } else if (!ad.isExpired(AdManager.instance.getClock().getTime() - context.config().loadingDelay)) {
                                if (context.config().adapter == null) {
                                    break;
                                } else {
                                    context.config().adapter.getClass();
                                    context.config().adapter.onFinished(false);
                                    break;
                                }
                            } else {
                                // For an eligible activity, a load starts if the ad isn't ready.
                                // Unless a launcher exists and is disabled, the loading dialog is
                                // shown (with pendingShow set) when there is a resumeHandler and
                                // AdManager2.isShowing is false; otherwise showPending is set.
                                if (ad.isActivityEligible()) {
                                    if (!ad.isReady(context.config().adKey)) {
                                        ad.loadAd((Context) ad.currentActivity.get(), context.config().adKey);
                                    }
                                    if (context.config().launcher == null || context.config().launcher.enabled) {
                                        if (context.config().resumeHandler != null && !AdManager2.isShowing) {
                                            WeakReference weakReference = ad.currentActivity;
                                            ad.pendingShow = true;
                                            context.config().resumeHandler.showLoadingDialog((Activity) weakReference.get());
                                        } else {
                                            context.config().getClass();
                                            ad.showPending = true;
                                        }
                                    }
                                }
                                // Without deferLoading, or once the ad is ready, resumeCallback is
                                // queued after loadingDelay unless showPending is set. With
                                // deferLoading and no ready ad, the load is timed from now, and
                                // loadTimeout is restarted to fire after config().timeout.
                                if (!context.config().deferLoading || ad.isReady(context.config().adKey)) {
                                    if (!ad.showPending) {
                                        AppTaskExecutor.getInstance().postToMainThreadDelayed(ad.resumeCallback, context.config().loadingDelay);
                                        break;
                                    }
                                } else {
                                    ad.loadStartTime = System.currentTimeMillis();
                                    ad.loading.set(true);
                                    ad.loadAd((Context) ad.currentActivity.get(), context.config().adKey);
                                    AppTaskExecutor.getInstance().removeFromMainThread(ad.loadTimeout);
                                    AppTaskExecutor.getInstance().postToMainThreadDelayed(ad.loadTimeout, context.config().timeout);
                                    break;
                                }
                            }
                        }
                        break;
                    case 2:
                        ConfigState ad2 = (ConfigState) slot.target;
                        ad2.getClass();
                        AdSettings context2 = AdSettings.instance;
                        context2.config().getClass();
                        ad2.paused = false;
                        // Same one-shot gate as kind 0, using cameFromBackground.
                        if (!ad2.cameFromBackground.get()) {
                            byte[] bArr5 = {};
                            byte[] bArr6 = {};
                            for (int i4 = 0; i4 < bArr5.length; i4++) {
                                bArr5[i4] = (byte) (bArr5[i4] ^ bArr6[i4 % 8]);
                            }
                            new String(bArr5, StandardCharsets.UTF_8);
                            break;
                        } else {
                            ad2.cameFromBackground.set(false);
                            AppTaskExecutor.getInstance().removeFromMainThread(ad2.loadTask);
                            AppTaskExecutor.getInstance().removeFromMainThread(ad2.retryTask);
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                            if (context2.config().mode == -1) {
                                StringDecoder.decode(new byte[]{}, new byte[]{});
                                break;
                            } else if (System.currentTimeMillis() - AdLoaderBase.lastLoadTime <= context2.config().interval - context2.config().loadingDelay) {
                                if (context2.config().adapter == null) {
                                    break;
                                } else {
                                    context2.config().adapter.getClass();
                                    context2.config().adapter.onFinished(false);
                                    break;
                                }
                            } else {
                                // Same eligibility flow as kind 0, but the dialog path sets no
                                // pendingShow flag. paused becomes true only when the dialog can't
                                // be shown.
                                if (ad2.canShowAd()) {
                                    if (!ad2.isReady(context2.config().adKey)) {
                                        ad2.loadAd((Context) ad2.activityRef.get(), context2.config().adKey);
                                    }
                                    if (context2.config().launcher == null || context2.config().launcher.enabled) {
                                        if (context2.config().resumeHandler != null && !AdManager2.isShowing) {
                                            context2.config().resumeHandler.showLoadingDialog((Activity) ad2.activityRef.get());
                                        } else {
                                            context2.config().getClass();
                                            ad2.paused = true;
                                        }
                                    }
                                }
                                // Unlike kind 0, deferLoading is not checked here. retryTask is
                                // queued after loadingDelay whenever paused is still false.
                                if (!ad2.paused) {
                                    AppTaskExecutor.getInstance().postToMainThreadDelayed(ad2.retryTask, context2.config().loadingDelay);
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
        // The count is lowered before onAllStopped runs, so it sees the new count. It is called on
        // every stop, not only the last.
        prefsKeys.startedCount--;
        prefsKeys.onAllStopped();
    }
}
