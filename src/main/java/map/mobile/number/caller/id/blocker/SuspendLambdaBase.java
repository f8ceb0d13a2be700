/*
 * Base for suspend lambdas. It records their parameter count for getArity and prints them as
 * lambda text while they have no completion continuation.
 */
package map.mobile.number.caller.id.blocker;

public abstract class SuspendLambdaBase extends ContinuationBase implements ArityAware {
    private final int arity;

    public SuspendLambdaBase(int arity, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.arity = arity;
    }

    @Override
    public int getArity() {
        return this.arity;
    }

    @Override
    public String toString() {
        if (getCompletion() == null) {
            // Dereferences ReflectionSupport.factory, so a null factory throws before rendering.
            ReflectionSupport.factory.getClass();
            String rendered = LambdaStringRenderer.render(this);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(rendered, "renderLambdaToString(...)");
            return rendered;
        }
        return super.toString();
    }
}
