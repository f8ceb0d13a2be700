/*
 * Static one-line wrappers around newer platform calls for bitmap decode options, notification
 * channels, job work items, foreground services, receiver registration with export flags,
 * StrictMode policy and symbolic links. Each method passes its arguments straight through and
 * returns the platform result unchanged, so API-level-specific calls stay in one class. None of
 * the methods holds state, and they can be called in any order.
 */
package map.mobile.number.caller.id.blocker;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.app.job.JobWorkItem;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.os.StrictMode;

import com.bytedance.sdk.openadsdk.oem.IPBroadcastReceiver;
import com.mbridge.msdk.out.LoadingActivity;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileAttribute;

public abstract class AndroidCompat {

    public static void clearOutColorSpace(BitmapFactory.Options options) {
        options.outColorSpace = null;
    }

    public static void clearOutConfig(BitmapFactory.Options options) {
        options.outConfig = null;
    }

    public static NotificationChannel getBlockerNotificationChannel(NotificationManager manager) {
        // Uses the same fixed channel id as createBlockerNotificationChannel; the manager returns
        // null until a channel with that id has been created.
        return manager.getNotificationChannel("com.google.android.gms.availability");
    }

    public static NotificationChannel createBlockerNotificationChannel(String name) {
        // Builds the channel at high importance only; it does not exist until it is passed to the
        // manager's createNotificationChannel.
        return new NotificationChannel("com.google.android.gms.availability", name, NotificationManager.IMPORTANCE_HIGH);
    }

    public static JobWorkItem createJobWorkItem(Intent intent) {
        return new JobWorkItem(intent);
    }

    public static void enqueueJobWork(JobScheduler scheduler, JobInfo jobInfo, JobWorkItem workItem) {
        // Enqueuing adds the work item to the job described by jobInfo, so several intents can
        // queue on one job instead of each scheduling its own.
        scheduler.enqueue(jobInfo, workItem);
    }

    public static void startForegroundServiceCompat(Context context, Intent intent) {
        context.startForegroundService(intent);
    }

    public static void noOp() {

    }

    public static void registerReceiverForContext(Context context, IPBroadcastReceiver receiver, IntentFilter filter) {
        // Registered as exported, so broadcasts sent by other apps that match the filter also
        // reach this receiver.
        context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
    }

    public static void clearPreferredColorSpace(BitmapFactory.Options options) {
        options.inPreferredColorSpace = null;
    }


    public static void setPreferredColorSpace(BitmapFactory.Options options, ColorSpace colorSpace) {
        options.inPreferredColorSpace = colorSpace;
    }

    public static void enableUnbufferedIoDetection(StrictMode.ThreadPolicy.Builder builder) {
        builder.detectUnbufferedIo();
    }

    public static void registerActivityReceiver(LoadingActivity activity, BroadcastReceiver receiver, IntentFilter filter) {
        // Registered as not exported, so only broadcasts from this app or the system reach the
        // receiver.
        activity.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }


    public static void createSymbolicLinkCompat(Path link, Path target, FileAttribute<?>[] attrs) throws IOException {
        // Throws IOException when the link cannot be made, for example when a file already exists
        // at the link path.
        Files.createSymbolicLink(link, target, attrs);
    }
}
