/*
 * Two-argument function whose behaviour is chosen by kind. Kinds 0 to 2 pass the receiver and both
 * arguments to the static a method of one InitializeThread state class: config, web view download
 * or web load. Any other kind is a fold step over a coroutine context. It checks each element
 * against the same key in the receiving SafeCollector's collect context, counts the matches and
 * rejects a foreign job.
 */
package map.mobile.number.caller.id.blocker;

import com.unity3d.ads.core.domain.HttpClientProvider;
import com.unity3d.services.core.configuration.InitializeThread;

public final class StateInvoker implements BinaryOperation {
    public final int kind;
    public final Object receiver;

    public StateInvoker(Object receiver, int kind) {
        this.kind = kind;
        this.receiver = receiver;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0:
                // The receiver must be an HttpClientProvider, first a CoroutineScoped and second a
                // Continuation2; otherwise the casts throw ClassCastException.
                return InitializeThread.InitializeStateConfig.a((HttpClientProvider) this.receiver, (CoroutineScoped) first, (Continuation2) second);
            case 1:
                return InitializeThread.InitializeStateDownloadWebView.a((HttpClientProvider) this.receiver, (CoroutineScoped) first, (Continuation2) second);
            case 2:
                return InitializeThread.InitializeStateLoadWeb.a((HttpClientProvider) this.receiver, (CoroutineScoped) first, (Continuation2) second);
            default: {
                // first is the running count and second is the current context element.
                int count = (Integer) first;
                CoroutineContextElement element = (CoroutineContextElement) second;
                OptionalMarker key = element.getKey();
                CoroutineContextElement collectElement = (CoroutineContextElement) ((kotlinx.coroutines.flow.internal.SafeCollector) this.receiver).collectContext.get(key);
                int result;
                // Job elements are matched by ancestry rather than identity, so an emission inside
                // a ScopedCoroutine child of the collecting job still passes.
                if (key == PermissionChecker2.ONE) {
                    CoroutineJob collectJob = (CoroutineJob) collectElement;
                    CoroutineJob emissionJob = (CoroutineJob) element;
                    // Walk up through scoped coroutines until the collecting job is reached
                    while (true) {
                        CoroutineJob parent = null;
                        if (emissionJob == null) {
                            break;
                        }
                        if (emissionJob == collectJob || !(emissionJob instanceof ScopedCoroutine)) {
                            break;
                        }
                        ScopedCoroutine scoped = (ScopedCoroutine) emissionJob;
                        ParentJob parentJob = (ParentJob) ((kotlinx.coroutines.JobSupport) scoped).getParentHandle$kotlinx_coroutines_core();
                        if (parentJob != null) {
                            parent = parentJob.getParent();
                        }
                        emissionJob = parent;
                    }

                    // The walk stops at the collecting job, at a non-scoped job or at null. Only
                    // reaching the collecting job passes, and a null end also passes when the
                    // collector has no job. A job adds 1 only if the collector has one.
                    if (emissionJob != collectJob) {
                        throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + emissionJob + ", expected child of " + collectJob + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString());
                    }

                    result = collectJob != null ? count + 1 : count;
                } else {
                    // A different instance under the same key sets the count to Integer.MIN_VALUE,
                    // and later +1 steps keep it far below any real count. For example, count 2
                    // with a match gives 3, and with a mismatch gives MIN_VALUE.
                    result = element != collectElement ? Integer.MIN_VALUE : count + 1;
                }

                return result;
            }
        }
    }
}
