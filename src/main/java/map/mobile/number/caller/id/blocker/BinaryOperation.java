/*
 * A two-argument callback that is also a BaseCallback and a Kotlin Function2.
 */
package map.mobile.number.caller.id.blocker;

public interface BinaryOperation<P1, P2, R> extends BaseCallback<R>, kotlin.jvm.functions.Function2<P1, P2, R> {
    R invoke(P1 a1, P2 a2);
}
