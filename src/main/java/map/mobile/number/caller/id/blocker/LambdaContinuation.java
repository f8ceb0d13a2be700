/*
 * Base for suspend lambdas that stores the arity it reports and, while no completion is attached,
 * renders itself as lambda text via LambdaRenderer instead of the inherited string.
 */
package map.mobile.number.caller.id.blocker;

public abstract class LambdaContinuation extends RestrictedSuspendLambda implements ArityFunction {
    private final int arity;

    public LambdaContinuation(int arity, Continuation2 continuation2) {
        super(continuation2);
        this.arity = arity;
    }

    @Override
    public int getArity() {
        return this.arity;
    }

    @Override
    public String toString() {
        if (getCompletion() == null) {
            ClassReference3.instance.getClass();
            String rendered = LambdaRenderer.renderLambdaToString(this);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(rendered, "renderLambdaToString(...)");
            return rendered;
        }
        return super.toString();
    }
}
