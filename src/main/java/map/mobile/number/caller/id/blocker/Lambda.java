package map.mobile.number.caller.id.blocker;

/**
 * Base of the app's lambda classes: kotlin's Lambda, which reports its arity and prints as a lambda.
 */
public abstract class Lambda extends kotlin.jvm.internal.Lambda<Object> {
    public Lambda(int arity) {
        super(arity);
    }
}
