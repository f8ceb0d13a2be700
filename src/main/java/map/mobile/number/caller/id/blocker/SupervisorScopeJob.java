package map.mobile.number.caller.id.blocker;

import kotlinx.coroutines.ChildHandle;
import kotlinx.coroutines.ChildHandleNode;
import kotlinx.coroutines.JobNode;
import kotlinx.coroutines.JobSupport;

/**
 * kotlinx's plain Job (JobImpl): a Job whose supervisor flag is fixed at construction: true only when some ancestor in the parent
 * chain reports isSupervisor.
 */
public class SupervisorScopeJob extends JobSupport {
    public final boolean supervisor;

    public SupervisorScopeJob(kotlinx.coroutines.Job key) {
        super(true);
        boolean supervised = true;
        // Must run first because it installs the parent handle that is read next.
        initParentJob(key);
        ChildHandle value = getParentHandle$kotlinx_coroutines_core();
        JobNode node = value instanceof ChildHandleNode ? (ChildHandleNode) value : null;
        if (node != null) {
            // Walk up the parent chain looking for a supervising job
            JobSupport it = node.getJob();
            while (true) {
                if (it.getHandlesException$kotlinx_coroutines_core()) {
                    this.supervisor = supervised;
                    return;
                }
                ChildHandle value2 = it.getParentHandle$kotlinx_coroutines_core();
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
    public final boolean getHandlesException$kotlinx_coroutines_core() {
        return this.supervisor;
    }

    @Override
    public final boolean getOnCancelComplete$kotlinx_coroutines_core() {
        return true;
    }
}
