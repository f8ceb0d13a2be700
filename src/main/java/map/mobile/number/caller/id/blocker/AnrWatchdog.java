/*
 * A polled check that asks the ActivityManager for processes in an error state. When this process
 * is listed as not responding, it logs the short message together with the main thread's current
 * stack. The stack's hash is kept in state, so the same stuck stack is logged once and a different
 * one is logged again.
 */
package map.mobile.number.caller.id.blocker;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Looper;
import android.os.Process;
import android.util.Log;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import map.ly.mobile.number.caller.id.blocker.module.LocatorApp;

/** Watches this process for "not responding" states and logs each new ANR once. */
public abstract class AnrWatchdog {
    /** Hash of the main-thread stack of the last ANR seen, 0 when none. */
    public static int state = 0;
    public static final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
    public static final Runnable checkTask = AnrWatchdog::check;

    static void check() {
        Context context = LocatorApp.instance;
        // Before the application instance exists there is no context to query, so the check skips.
        if (context == null) {
            return;
        }
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.ProcessErrorStateInfo> errors = manager == null ? null : manager.getProcessesInErrorState();
        if (errors == null) {
            return;
        }
        int pid = Process.myPid();
        for (ActivityManager.ProcessErrorStateInfo info : errors) {
            if (info.condition == ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING && info.pid == pid) {
                StackTraceElement[] stack = Looper.getMainLooper().getThread().getStackTrace();
                int hash = Arrays.hashCode(stack);
                // Equal hashes are taken as the same stack, which stops repeated polls of one hang
                // from logging it again.
                if (hash != state) {
                    state = hash;
                    Log.w("AnrWatchdog", info.shortMsg + "\n" + Arrays.toString(stack));
                }
                return;
            }
        }
    }
}
