package map.mobile.number.caller.id.blocker;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * A continuation that keeps a cancellable continuation in a slot, so the next suspension can reuse it
 * (the reusable slot of kotlinx's DispatchedContinuation).
 */
public abstract class ReusableContinuation {
    public static final AtomicReferenceFieldUpdater REUSABLE_UPDATER =
            AtomicReferenceFieldUpdater.newUpdater(ReusableContinuation.class, Object.class, "reusable");
    public volatile Object reusable;
}
