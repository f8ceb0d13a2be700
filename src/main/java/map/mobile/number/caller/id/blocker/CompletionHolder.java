package map.mobile.number.caller.id.blocker;

/** Holds the coroutine behind a single-result source, so cancelling the source cancels it. */
public final class CompletionHolder {
    public final CoroutineBase coroutine;

    public CompletionHolder(CoroutineBase coroutine) {
        this.coroutine = coroutine;
    }
}
