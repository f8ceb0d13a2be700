package map.mobile.number.caller.id.blocker;

/**
 * The app's name for a function value of any arity: kotlin.Function.
 */
public interface BaseCallback<R> extends kotlin.Function<R> {
}
