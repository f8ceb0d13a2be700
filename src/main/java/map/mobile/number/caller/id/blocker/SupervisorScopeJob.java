package map.mobile.number.caller.id.blocker;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * Job whose supervisor flag is fixed at construction: true only when some ancestor in the parent
 * chain reports isSupervisor.
 */
public class SupervisorScopeJob extends Job implements CompletableJobHandle {
    public final boolean supervisor;

    public SupervisorScopeJob(JobElement key) {
        super(true);
        boolean supervised = true;
        // Must run first because it installs the parent handle that is read next.
        initParentJob(key);
        AtomicReferenceFieldUpdater updater = Job.parentHandleUpdater;
        ParentHandle value = (ParentHandle) updater.get(this);
        JobNode node = value instanceof ChildHandleNode ? (ChildHandleNode) value : null;
        if (node != null) {
            // Walk up the parent chain looking for a supervising job
            Job it = node.getJob();
            while (true) {
                if (it.isSupervisor()) {
                    this.supervisor = supervised;
                    return;
                }
                ParentHandle value2 = (ParentHandle) updater.get(it);
                JobNode node2 = value2 instanceof ChildHandleNode ? (ChildHandleNode) value2 : null;
                // An ancestor without a ChildHandleNode parent ends the walk with no supervisor
                // found.
                if (node2 == null) {
                    break;
                }
                it = node2.getJob();
            }
        }
        supervised = false;
        this.supervisor = supervised;
    }

    @Override
    public final boolean isSupervisor() {
        return this.supervisor;
    }

    @Override
    public final boolean completesOnCancel() {
        return true;
    }
}
