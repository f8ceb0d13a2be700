/*
 * Continuation base for restricted suspension. Its context is always the empty one, and its
 * constructor rejects any non-null completion whose context differs, throwing
 * IllegalArgumentException.
 */
package map.mobile.number.caller.id.blocker;

import kotlin.coroutines.CoroutineContext;

public abstract class RestrictedContinuationBase extends ContinuationBase
{
    @Override
    public CoroutineContext getContext()
    {
        return EmptyContext.instance;
    }

    public RestrictedContinuationBase(Continuation2 completion)
    {
        super(completion);

        if (completion != null && completion.getContext() != EmptyContext.instance)
        {
            final String errorMessage = "Coroutines with restricted suspension must have EmptyCoroutineContext";

            throw new IllegalArgumentException(errorMessage);
        }
    }
}
