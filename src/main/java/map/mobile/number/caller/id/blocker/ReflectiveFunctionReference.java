/*
 * Extends Kotlin's FunctionReference with two constructors that pass arity, owner, name, signature
 * and flags straight to the superclass.
 */
package map.mobile.number.caller.id.blocker;

/**
 * The shorter constructor binds no receiver and passes kotlin.jvm.internal.CallableReference.NO_RECEIVER.
 */
public class ReflectiveFunctionReference extends kotlin.jvm.internal.FunctionReference {
    public ReflectiveFunctionReference(int arity, Class owner, String name, String signature, int flags) {
        super(arity, kotlin.jvm.internal.CallableReference.NO_RECEIVER, owner, name, signature, flags);
    }

    /**
     * Binds the reference to the given receiver object.
     */
    public ReflectiveFunctionReference(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
