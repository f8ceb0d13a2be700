/*
 * Runs one of two runnables held by a ComputableLiveData, chosen by kind fixed at construction.
 */
package map.mobile.number.caller.id.blocker;

import androidx.lifecycle.ComputableLiveData;

public final class ComputableRunnable implements Runnable {
    public final int kind;
    public final ComputableLiveData target;

    public ComputableRunnable(ComputableLiveData liveData, int i) {
        this.kind = i;
        this.target = liveData;
    }

    @Override
    public final void run() {
        // Kind 0 runs the refresh runnable; any other kind runs the invalidation runnable.
        switch (kind) {
            case 0:
                this.target.refreshRunnable.run();
                return;
            default:
                this.target.invalidationRunnable.run();
                return;
        }
    }
}
