package map.mobile.number.caller.id.blocker;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's job as its child-completion step uses it (kotlinx's JobSupport): a finishing job waits
 * for its children in turn, then takes its final state and runs its completion handlers.
 */
public class Job {
    private final List<ObserverBase> handlers = new ArrayList<>();
    private boolean completed;

    /** The child after node in its parent's list, or null when node is the last one. */
    public static FallbackSource takeFallback(FallbackSource node) {
        return node.next;
    }

    /**
     * Waits for child or the first child after it that is still running: true once one of them
     * will call back on completing, false when all have completed already.
     */
    public final boolean tryComplete(FinishingState state, FallbackSource child, Object proposedUpdate) {
        for (FallbackSource node = child; node != null; node = takeFallback(node)) {
            if (node.child.addHandler(new FallbackOnErrorObserver(this, state, node, proposedUpdate))) {
                return true;
            }
        }
        return false;
    }

    /** The final state of a finishing job: its failure when it has one, otherwise proposedUpdate. */
    public final Object resolveValue(FinishingState state, Object proposedUpdate) {
        return state.rootCause != null ? new ExceptionHolder(false, state.rootCause) : proposedUpdate;
    }

    /** Completes this job with finalState and runs its completion handlers with its failure, if any. */
    public void finish(Object finalState) {
        List<ObserverBase> toRun;
        synchronized (this) {
            this.completed = true;
            toRun = new ArrayList<>(this.handlers);
            this.handlers.clear();
        }
        Throwable cause = finalState instanceof ExceptionHolder ? ((ExceptionHolder) finalState).cause : null;
        for (ObserverBase handler : toRun) {
            handler.onError(cause);
        }
    }

    /** Adds handler to run when this job completes; false when it has completed already. */
    public final synchronized boolean addHandler(ObserverBase handler) {
        if (this.completed) {
            return false;
        }
        this.handlers.add(handler);
        return true;
    }
}
