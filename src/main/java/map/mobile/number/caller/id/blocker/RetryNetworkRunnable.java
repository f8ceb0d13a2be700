/*
 * Runs one upload attempt for a transport context on behalf of an EventUploader. It first runs a
 * task against the event database through the marker store. If there is no connected network it
 * queues an ItemUpdateTask, otherwise it fetches immediately. A WrappedException reschedules the
 * context with the attempt count increased by one, and the completion callback runs in every case.
 */
package map.mobile.number.caller.id.blocker;

import com.google.android.datatransport.runtime.TransportContext;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.Objects;

public final class RetryNetworkRunnable implements Runnable {
    public final int attempt;
    public final Runnable onComplete;
    public final EventUploader owner;
    public final TransportContext request;

    public RetryNetworkRunnable(EventUploader owner, TransportContext request, int attempt, Runnable onComplete) {
        this.owner = owner;
        this.request = request;
        this.attempt = attempt;
        this.onComplete = onComplete;
    }

    @Override // java.lang.Runnable
    public final void run() {
        TransportContext request = this.request;
        int i = this.attempt;
        Runnable runnable = this.onComplete;
        EventUploader runner = this.owner;
        EmptyMarker emptyMarker = runner.marker;
        try {
            EventDatabase dataSource = runner.dataSource;
            // A null data source throws NullPointerException here. That is not caught below, but
            // the finally block still runs onComplete.
            Objects.requireNonNull(dataSource);
            ((MarkerStore) emptyMarker).execute(new ActionDispatcher(dataSource, 8));
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) runner.context.getSystemService("connectivity")).getActiveNetworkInfo();
            // A null NetworkInfo means there is no active network, which is handled the same way
            // as a network that is not connected.
            if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                // no connection: queue the task for later
                ((MarkerStore) emptyMarker).execute(new ItemUpdateTask(runner, request, i));
            } else {
                runner.fetch(request, i);
            }
        } catch (WrappedException unused) {
            runner.errorHandler.schedule(request, i + 1, false);
        } finally {
            // Running onComplete in finally means the caller is always signalled, whether the
            // attempt succeeded, was queued, was rescheduled or threw.
            runnable.run();
        }
    }
}
