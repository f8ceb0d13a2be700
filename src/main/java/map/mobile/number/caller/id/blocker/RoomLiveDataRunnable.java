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
        // Kind 0 runs RoomTrackingLiveData.b on liveData; any other kind runs a, so only 0
        // differs.
        switch (kind) {
            case 0:
                RoomTrackingLiveData.b(liveData);
                return;
            default:
                RoomTrackingLiveData.a(liveData);
                return;
        }
    }
}
