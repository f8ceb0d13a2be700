package map.mobile.number.caller.id.blocker;

/**
 * A function of no arguments: kotlin's Function0.
 */
public interface Supplier2<R> extends BaseCallback<R>, kotlin.jvm.functions.Function0<R> {
}
