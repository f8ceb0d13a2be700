/*
 * Runnable that hands a list of loaded items to a DeferredTask's callback once, then clears the
 * callback. An empty list reports completion instead of delivering items. Both mode branches run
 * the same steps, so the mode only chooses between identical paths.
 */
package map.mobile.number.caller.id.blocker;

import java.util.ArrayList;

public final class DeferredCallback implements Runnable {
    public final DeferredTask owner;
    public final ArrayList pendingItems;

    public DeferredCallback(DeferredTask deferredTask, ArrayList arrayList, int i) {
        this.mode = i;
        this.owner = deferredTask;
        this.pendingItems = arrayList;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                DeferredTask task = this.owner;
                // A null callback means it was already cleared or never set, so a later run
                // delivers nothing.
                if (task.callback != null) {
                    ArrayList arrayList = this.pendingItems;
                    if (arrayList.isEmpty()) {
                        task.callback.onComplete();
                    } else {
                        task.callback.onItemsLoaded(arrayList);
                    }
                    // Clearing after delivery makes the callback fire at most once across all
                    // runnables that share this task.
                    task.callback = null;
                    break;
                }
                break;
            default:
                DeferredTask task2 = this.owner;
                if (task2.callback != null) {
                    ArrayList arrayList2 = this.pendingItems;
                    if (arrayList2.isEmpty()) {
                        task2.callback.onComplete();
                    } else {
                        task2.callback.onItemsLoaded(arrayList2);
                    }
                    task2.callback = null;
                    return;
                }
                return;
        }
    }

    /**
     * Set by the constructor; any value other than 0 takes the default branch.
     */
    public final int mode;
}
