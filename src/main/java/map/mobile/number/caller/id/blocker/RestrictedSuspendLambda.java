package map.mobile.number.caller.id.blocker;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * A suspend lambda with restricted suspension (sequence builders): it runs in the empty context only.
 */
public abstract class RestrictedSuspendLambda extends ContinuationBase {
    public RestrictedSuspendLambda(Continuation2 completion) {
        super(completion, EmptyCoroutineContext.INSTANCE);
        if (completion != null && completion.getContext() != EmptyCoroutineContext.INSTANCE
                && completion.getContext() != EmptyContext.INSTANCE) {
            throw new IllegalArgumentException("Coroutines with restricted suspension must have EmptyCoroutineContext");
        }
    }

    @Override
    public CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }
}
