/*
 * Puts one of the two runnables held by a RoomTrackingLiveData behind a single Runnable class. The
 * kind given at construction selects which one, and the runnable is looked up on each call to run
 * rather than stored.
 */
package map.mobile.number.caller.id.blocker;

import androidx.room.RoomTrackingLiveData;

public final class RoomLiveDataRunnable implements Runnable {
    public final RoomTrackingLiveData liveData;
    public final int kind;

    public RoomLiveDataRunnable(RoomTrackingLiveData roomTrackingLiveData, int kind) {
        this.kind = kind;
        this.liveData = roomTrackingLiveData;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Kind 0 runs liveData's invalidation runnable; any other kind runs its refresh runnable.
        switch (kind) {
            case 0:
                liveData.getInvalidationRunnable().run();
                return;
            default:
                liveData.getRefreshRunnable().run();
                return;
        }
    }
}
