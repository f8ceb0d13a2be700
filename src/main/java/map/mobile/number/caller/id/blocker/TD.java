package map.mobile.number.caller.id.blocker;

public abstract class TD extends j5
{
    @Override
    public Bb getContext()
    {
        return EmptyContext.instance;
    }

    /**
     * A completion whose context is not EmptyContext is rejected with IllegalArgumentException. A
     * null completion is allowed.
     */
    public TD(Continuation2 completion)
    {
        super(completion);

        if (completion != null && completion.getContext() != EmptyContext.instance)
        {
            final String errorMessage = "Coroutines with restricted suspension must have EmptyCoroutineContext";

            throw new IllegalArgumentException(errorMessage);
        }
    }
}
