package map.mobile.number.caller.id.blocker;

/**
 * Base of the app's lambda classes: kotlin's Lambda, which reports its arity and prints as a lambda.
 */
public abstract class LambdaBase extends kotlin.jvm.internal.Lambda<Object> {
    public LambdaBase(int arity) {
        super(arity);
    }
}
