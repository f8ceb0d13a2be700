package map.mobile.number.caller.id.blocker;

import androidx.room.AutoCloser;

/**
 * Runs one of two AutoCloser actions on the held closer: a for mode 0, b for any other mode.
 */
public final class AutoCloserRunnable implements Runnable {
    public final int mode;
    public final AutoCloser closer;

    public AutoCloserRunnable(AutoCloser autoCloser, int mode) {
        this.mode = mode;
        this.closer = autoCloser;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                AutoCloser.a(this.closer);
                return;
            default:
                AutoCloser.b(this.closer);
                return;
        }
    }
}
