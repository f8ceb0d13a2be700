/*
 * Transaction step that asks the owner's errorHandler to schedule the given transport context
 * again, with index plus one and a false flag. It returns null because the work yields no value.
 */
package map.mobile.number.caller.id.blocker;

import com.google.android.datatransport.runtime.TransportContext;

public final class ItemUpdateTask implements TransactionWork {
    public final EventUploader owner;
    public final TransportContext target;
    public final int index;

    public ItemUpdateTask(EventUploader owner, TransportContext target, int index) {
        this.owner = owner;
        this.target = target;
        this.index = index;
    }

    @Override
    public final Object execute() {
        this.owner.errorHandler.schedule(this.target, this.index + 1, false);
        return null;
    }
}
