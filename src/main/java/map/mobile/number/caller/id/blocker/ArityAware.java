package map.mobile.number.caller.id.blocker;

/**
 * A function value that reports how many parameters it takes (kotlin's FunctionBase).
 */
public interface ArityAware<R> extends kotlin.jvm.internal.FunctionBase<R> {
}
