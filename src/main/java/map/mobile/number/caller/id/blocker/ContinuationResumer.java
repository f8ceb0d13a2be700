/*
 * Completion node that either cancels a suspended continuation when its job completes or simply
 * resumes it with Unit, depending on its mode. In mode 0 it takes the cancellation cause from the
 * continuation and first tries to hand it to a reusable continuation's holder with an atomic
 * compare-and-set. If that does not settle it, it cancels the continuation directly and detaches
 * it when it is not reusable. Any other mode ignores the completion cause.
 */
package map.mobile.number.caller.id.blocker;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class ContinuationResumer extends CompletionNode {
    public final int mode;
    public final LoadFunction continuation;

    public ContinuationResumer(final LoadFunction continuation, final int mode) {
        super();
        this.mode = mode;
        this.continuation = continuation;
    }

    @Override
    public final boolean shouldHandle() {
        switch (this.mode) {
            case 0: {
                return true;
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public final void onComplete(final Throwable t) {
        switch (this.mode) {
            case 0: {
                final kotlinx.coroutines.Job job = this.getJob();
                final LoadFunction continuation = this.continuation;
                // The cause is worked out by the continuation from the job this node is attached
                // to, not taken from the argument t, which neither branch reads.
                final Throwable cause = continuation.getCancellationCause(job);
                if (continuation.isReusable()) {
                    final ReusableContinuation holder = (ReusableContinuation)continuation.delegate;
                    // Hand the cause to the pending holder, or clear a stale state and cancel directly.
                    loop:
                    while (true) {
                        final AtomicReferenceFieldUpdater updater = ReusableContinuation.REUSABLE_UPDATER;
                        final Object value = updater.get(holder);
                        final Marker pending = CoroutineLauncher.PENDING;
                        // While the holder is still marked pending, swap in the cause and stop. If
                        // the swap loses a race but the holder is still pending, retry; once the
                        // value has changed, re-read it from the top of the loop.
                        if (Objects2.areEqual(value, pending)) {
                            do {
                                if (updater.compareAndSet(holder, pending, cause)) {
                                    return;
                                }
                            } while (updater.get(holder) == pending);
                        }
                        else {
                            // A Throwable already in the holder means a cause was handed over
                            // earlier, so nothing more is done.
                            if (value instanceof Throwable) {
                                return;
                            }
                            // Any other value is replaced by null. On success the loop ends and
                            // control falls through to direct cancellation; if the value changed
                            // meanwhile, the outer loop reads it again.
                            do {
                                if (updater.compareAndSet(holder, value, null)) {
                                    break loop;
                                }
                            } while (updater.get(holder) == value);
                        }
                    }
                }
                continuation.cancel(cause);
                // Only a non-reusable continuation is detached after cancelling; a reusable one
                // stays attached.
                if (!continuation.isReusable()) {
                    continuation.detach();
                }
                return;
            }
            default: {
                // Resumes with Unit whatever t holds.
                final kotlin.Unit instance = kotlin.Unit.INSTANCE;
                this.continuation.resumeWith(instance);
                return;
            }
        }
    }
}
