package map.mobile.number.caller.id.blocker;

/**
 * A function value that reports how many parameters it takes (kotlin's FunctionBase).
 */
public interface ArityFunction<R> extends BaseCallback<R>, kotlin.jvm.internal.FunctionBase<R> {
}
