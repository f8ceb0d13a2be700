package map.mobile.number.caller.id.blocker;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** A topic sync of a MessagingSubscriber; while the device is offline it waits for a connection. */
public final class ScheduledWork implements Runnable {
    public final MessagingSubscriber owner;

    public ScheduledWork(MessagingSubscriber owner) {
        this.owner = owner;
    }

    /** Whether the device has a connected network, so the sync can run now. */
    public final boolean shouldSchedule() {
        NetworkInfo info = ((ConnectivityManager) this.owner.context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    @Override
    public final void run() {
        this.owner.syncTopics();
    }
}
