package map.mobile.number.caller.id.blocker;

/**
 * A function of one argument: kotlin's Function1.
 */
public interface ActionFunction<P1, R> extends BaseCallback<R>, kotlin.jvm.functions.Function1<P1, R> {
}
