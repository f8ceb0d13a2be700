package map.mobile.number.caller.id.blocker;

/**
 * The app's name for a function of three arguments (kotlin's Function3).
 */
public interface CompletionHandler<P1, P2, P3, R> extends BaseCallback<R>, kotlin.jvm.functions.Function3<P1, P2, P3, R> {
    R invoke(P1 a1, P2 a2, P3 a3);
}
