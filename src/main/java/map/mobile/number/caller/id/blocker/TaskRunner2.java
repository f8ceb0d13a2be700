/*
 * Runs one of many small jobs chosen by kind, and each job reads its own type out of the shared
 * target field. The jobs drain a reference queue, schedule a retry fetch, record the launch date
 * and a day-one retention event, load an image file, apply an immersion bar, deliver a result to
 * listeners, resolve overlay permission, stop PhoneStateService, queue commands, or sample the
 * music volume. Kind 4 is the bar case: the Activity constructor builds the bar into target, and
 * applyBar, applyNavigationBar and release all work on that same target. After release clears
 * target, later calls to these helpers do nothing.
 */
package map.mobile.number.caller.id.blocker;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.widget.ImageView;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.gyf.immersionbar.OSUtils;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.concurrent.ScheduledExecutorService;

import map.ly.mobile.number.caller.id.blocker.service.PhoneStateService;

public final class TaskRunner2 implements Runnable {
    /**
     * Selects the case in run; any value other than 0 to 13 falls through to the volume case.
     */
    public final int kind;
    /**
     * Not final, because release sets it to null.
     */
    public Object target;

    public TaskRunner2(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Does nothing unless the bar's m flag is set; the call on h only forces a null check.
     */
    public void reapplyBar() {
        com.gyf.immersionbar.a_2 bar = (com.gyf.immersionbar.a_2) this.target;
        if (bar != null && bar.m) {
            bar.h.getClass();
        }
    }

    /**
     * Calls j() first, then d() or c(); d() is chosen only on EMUI 3.x, when m and h.i are true
     * and f is false.
     */
    public void applyBar() {
        com.gyf.immersionbar.a_2 bar = (com.gyf.immersionbar.a_2) this.target;
        if (bar != null) {
            bar.j();
            if (OSUtils.isEMUI3_x()) {
                if (bar.m && !bar.f && bar.h.i) {
                    bar.d();
                } else {
                    bar.c();
                }
            } else {
                bar.c();
            }
            reapplyBar();
        }
    }

    /**
     * Removes the bar from the shared observer list when it has an activity, then clears m and
     * target, so later helper calls on this runner become no-ops.
     */
    public void release() {
        com.gyf.immersionbar.a_2 bar = (com.gyf.immersionbar.a_2) this.target;
        if (bar != null) {
            if (bar.a != null) {
                // detach the bar from the shared observers
                ArrayList listeners = BarObserverHolder.INSTANCE.listeners;
                if (listeners != null) {
                    listeners.remove(bar);
                }
                BarVolumeObserver volumeObserver = BarVolumeObserverHolder.INSTANCE;
                bar.h.getClass();
                volumeObserver.getClass();
            }
            if (bar.g) {
                com.gyf.immersionbar.a_2 parentBar = bar.e;
                if (parentBar != null) {
                    parentBar.h.getClass();
                }
            }
            bar.m = false;
            this.target = null;
        }
    }

    /**
     * Starts like applyBar but acts only when f is false, m is true and h exists; d() runs only on
     * EMUI 3.x with h.j set.
     */
    public void applyNavigationBar() {
        com.gyf.immersionbar.a_2 bar = (com.gyf.immersionbar.a_2) this.target;
        if (bar != null) {
            bar.j();
            if (!bar.f && bar.m && bar.h != null) {
                if (OSUtils.isEMUI3_x() && bar.h.j) {
                    bar.d();
                } else {
                    bar.h.getClass();
                }
            }
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                // Blocks on the reference queue and passes each dequeued KeyedWeakRef to
                // processRef. Neither loop exits, so this job keeps its thread for as long as it
                // runs. An interrupt sets the thread's interrupt flag again, and the outer loop
                // goes back to waiting.
                ActiveResources refRequest = (ActiveResources) obj;
                refRequest.getClass();
                while (true) {
                    try {
                        while (true) {
                            refRequest.processRef((KeyedWeakRef) refRequest.queue.remove());
                        }
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                    }
                }
            case 1:
                RealtimeClient retryScheduler = (RealtimeClient) obj;
                // When a retry is allowed but the stored timestamp is still in the future,
                // reschedule postpones the attempt instead of running it now.
                if (retryScheduler.isRetryAllowed()) {
                    DatedCount load = retryScheduler.counterStore.load();
                    if (new Date(retryScheduler.clock.currentTimeMillis()).before(load.timestamp)) {
                        retryScheduler.reschedule();
                        return;
                    }
                    TaskSource taskSource = (TaskSource) retryScheduler.taskSource;
                    Task primaryTask = taskSource.getPrimaryTask();
                    Task secondaryTask = taskSource.getSecondaryTask();
                    // whenAllComplete finishes even if either task fails, so AllCompleteCallback
                    // receives both tasks on the executor either way. Once its task completes,
                    // TaskDispatcher2 kind 13 gets the combined task.
                    Task allComplete = Tasks.whenAllComplete(primaryTask, secondaryTask);
                    ScheduledExecutorService executor = retryScheduler.executor;
                    Task combinedTask = allComplete.continueWithTask(executor, new AllCompleteCallback(retryScheduler, primaryTask, secondaryTask, 0));
                    Tasks.whenAllComplete(combinedTask).continueWith(executor, new TaskDispatcher2(13, retryScheduler, combinedTask));
                    return;
                }
                return;
            case 2:
                String stringPref = AppUtils3.getStringPref((Application) obj, "#sdk_app_launch_date#", "");
                // An empty launch date means it was never recorded.
                if (stringPref.isEmpty()) {
                    try {
                        Context application = (Application) obj;
                        PackageInfo packageInfo = application.getPackageManager().getPackageInfo(application.getPackageName(), 0);
                        // The launch date is stored only when install time and last update time
                        // are under 60000 ms (one minute) apart, so updating an older install does
                        // not count as a first launch. Either way, this run returns without
                        // checking retention.
                        if (Math.abs(packageInfo.lastUpdateTime - packageInfo.firstInstallTime) < 60000) {
                            AppUtils3.putStringPref(application, "#sdk_app_launch_date#", new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date()));
                        }
                        return;
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                        return;
                    }
                }
                try {
                    Context application2 = (Application) obj;
                    // Once the day-one flag is set, the event is never sent again.
                    if (AppUtils3.getBooleanPref(application2, "#sdk_retention_d1_had_send#", false)) {
                        return;
                    }
                    Date parseDate = DensityUtils.parseDate(stringPref);
                    Date parseDate2 = DensityUtils.parseDate(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date()));
                    Date startOfDay = DensityUtils.startOfDay(parseDate);
                    Date startOfDay2 = DensityUtils.startOfDay(parseDate2);
                    // 8.64E7 ms is one day, and only a gap of exactly one calendar day sends the
                    // event. A launch yesterday gives 86,400,000 / 8.64E7 = 1, and rounding keeps
                    // a 23-hour day across a clock change at 1 too (0.96 rounds to 1). A same-day
                    // or later run sends nothing and leaves the flag unset.
                    if (Math.round((startOfDay2.getTime() - startOfDay.getTime()) / 8.64E7d) == 1) {
                        AnalyticsHelper.trackEvent(application2, "sdk_retention_d1");
                        AppUtils3.putBooleanPref(application2, "#sdk_retention_d1_had_send#", true);
                        return;
                    }
                    return;
                } catch (ParseException e2) {
                    e2.printStackTrace();
                    return;
                }
            case 3:
                FileImageRequest permissionRequest = (FileImageRequest) obj;
                // Context and image view are both weakly held, and the load is skipped when either
                // has been collected.
                if (permissionRequest.contextRef.get() != null) {
                    FileImageRequest backgroundTask = permissionRequest;
                    if (backgroundTask.imageViewRef.get() != null) {
                        try {
                            com.bumptech.glide.RequestManager imageRequests = com.bumptech.glide.Glide.with((Context) backgroundTask.contextRef.get());
                            File file = permissionRequest.file;
                            // Glide loads the file as a Drawable straight into the view; any
                            // exception is only printed.
                            imageRequests.as(Drawable.class).load(file).into((ImageView) backgroundTask.imageViewRef.get());
                        } catch (Exception e3) {
                            e3.printStackTrace();
                        }
                    }
                }
                return;
            case 4:
                com.gyf.immersionbar.a_2 pendingBar = (com.gyf.immersionbar.a_2) obj;
                // target was set by the Activity constructor; an ActivityHelper is created for the
                // bar's activity and not kept, and then applyBar runs.
                if (pendingBar != null) {
                    Activity barActivity = pendingBar.a;
                    if (barActivity != null) {
                        new ActivityHelper(barActivity, 0);
                        applyBar();
                    }
                }
                return;
            case 5:
                ResultDispatcher resultDispatcher = (ResultDispatcher) obj;
                if (resultDispatcher.result != null) {
                    ResultWrapper resultWrapper = resultDispatcher.result;
                    Object value = resultWrapper.value;
                    // A non-null value goes to every listener; a null value counts as failure, and
                    // its error is passed to notifyFailure.
                    if (value != null) {
                        synchronized (resultDispatcher) {
                            LinkedHashSet listeners = resultDispatcher.listeners;
                            // Iterating over a copy lets a listener add or remove listeners during
                            // onResult without a ConcurrentModificationException; the dispatcher's
                            // lock is held throughout.
                            for (Iterator iterator = new ArrayList<>(listeners).iterator(); iterator.hasNext();) {
                                ResultListener listener = (ResultListener) iterator.next();
                                listener.onResult(value);
                            }
                        }
                    } else {
                        ResultDispatcher.notifyFailure(resultDispatcher, resultWrapper.error);
                    }
                }
                return;
            case 6:
                PermissionRequest3 permissionRequest3 = (PermissionRequest3) obj;
                // Overlay access must pass both the context holder's own check and
                // Settings.canDrawOverlays on its secondary context. Success is reported to
                // callbackAdapter and anything else to checker, each with null and each skipped if
                // absent.
                if (permissionRequest3.contextHolder.hasOverlayPermission() && android.provider.Settings.canDrawOverlays((Context) permissionRequest3.contextHolder.secondary)) {
                    CallbackAdapter callbackAdapter = permissionRequest3.callbackAdapter;
                    if (callbackAdapter != null) {
                        callbackAdapter.onLoaded((java.util.List) null);
                        return;
                    }
                    return;
                }
                PermissionChecker2 permissionChecker2 = permissionRequest3.checker;
                if (permissionChecker2 != null) {
                    permissionChecker2.onLoaded(null);
                    return;
                }
                return;
            case 7:
                ((PermissionRequest2) obj).proceed();
                return;
            case 8:
                Context context = (Context) obj;
                context.stopService(new Intent(context, PhoneStateService.class));
                return;
            case 9:
                RequestManager requestManager = (RequestManager) obj;
                // Detaches the request manager from its lifecycle, so it gets no further lifecycle
                // calls.
                requestManager.lifecycle.removeListener(requestManager);
                return;
            case 10:
                ConfirmCallback pendingAction = ((PermissionRequester) obj).callback;
                if (pendingAction != null) {
                    pendingAction.onConfirm();
                }
                return;
            case 11:
                HelperController helperController = ((HelperHolder) obj).controller;
                helperController.getClass();
                // Queues one command for the controller and starts the queue only when no command
                // is current, so commands run one at a time in order. Kind 13 repeats this
                // exactly, and kind 12 does the same with an ad unit's queue.
                QueuedCommand helperCommand = new QueuedCommand(helperController);
                CommandQueue helperQueue = helperController.queue;
                helperCommand.queue = helperQueue;
                helperQueue.pending.add(helperCommand);
                if (helperQueue.current == null) {
                    helperQueue.runNext();
                }
                return;
            case 12:
                AdUnit adUnit = ((AdUnitHolder) obj).adUnit;
                adUnit.getClass();
                QueuedCommand adUnitCommand = new QueuedCommand(adUnit);
                CommandQueue adUnitQueue = (CommandQueue) adUnit.queue;
                adUnitCommand.queue = adUnitQueue;
                adUnitQueue.pending.add(adUnitCommand);
                if (adUnitQueue.current == null) {
                    adUnitQueue.runNext();
                }
                return;
            case 13:
                HelperController taskController = ((HelperHolder) obj).controller;
                taskController.getClass();
                QueuedCommand taskCommand = new QueuedCommand(taskController);
                CommandQueue taskQueue = taskController.queue;
                taskCommand.queue = taskQueue;
                taskQueue.pending.add(taskCommand);
                if (taskQueue.current == null) {
                    taskQueue.runNext();
                }
                return;
            default:
                VolumeMonitor volumeMonitor = (VolumeMonitor) obj;
                AudioManager audioManager = volumeMonitor.audioManager;
                int streamVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                int streamMaxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                volumeMonitor.owner.getClass();
                float volume;
                // Volume is the music stream's level as a fraction of its maximum, capped at 1. A
                // level of 7 out of 15 gives about 0.467, and a zero level or zero maximum gives
                // 0.
                if (streamMaxVolume > 0 && streamVolume > 0) {
                    volume = (float) streamVolume / streamMaxVolume;
                    if (volume > 1.0f) {
                        volume = 1.0f;
                    }
                } else {
                    volume = 0.0f;
                }
                volumeMonitor.pending.set(false);
                // getAndSet stores the new volume and returns the previous one, so the view gets
                // an update posted only when the volume changed.
                if (volumeMonitor.lastVolume.getAndSet(Float.valueOf(volume)).floatValue() != volume) {
                    volumeMonitor.view.post(new VolumeUpdate(this, volume));
                    return;
                }
                return;
        }
    }

    /**
     * Builds the kind 4 runner. target starts null, so any non-null activity gets a new bar; a
     * null activity fails instanceof and leaves target null.
     */
    public TaskRunner2(Activity activity) {
        this.kind = 4;
        if (activity instanceof Activity && (com.gyf.immersionbar.a_2) this.target == null) {
            this.target = new com.gyf.immersionbar.a_2(activity);
        }
    }
}
