package map.mobile.number.caller.id.blocker;

/**
 * The undispatched-start marker under the name ThreadContextContinuation uses (see CompletionMarker).
 */
public final class CoroutineIdKey {
    public static final CompletionMarker INSTANCE = CompletionMarker.INSTANCE;

    private CoroutineIdKey() {
    }
}
