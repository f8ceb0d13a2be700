/*
 * Bound function reference used as a completion handler for a kotlinx BufferedChannel: given a
 * cause, an element and a coroutine context, it passes the element to the channel's
 * onUndeliveredElement callback. Kind 0 gets the element directly; any other kind gets it wrapped
 * in a ResultValue and unwraps it first. The channel is the bound receiver, and its callback must
 * be set or checkNotNull throws. The cause argument is not read.
 */
package map.mobile.number.caller.id.blocker;

public final class ErrorHandlerFunction extends ReflectiveFunctionReference implements CompletionHandler {
    public final int kind;

    public ErrorHandlerFunction(final int arity, final Object boundReceiver, final Class owner, final String name, final String signature, final int flags, final int kind) {
        super(arity, boundReceiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object invoke(final Object o, final Object o2, final Object o3) {
        switch (this.kind) {
            case 0: {
                final Throwable t = (Throwable)o;
                final kotlin.coroutines.CoroutineContext executionContext = (kotlin.coroutines.CoroutineContext)o3;
                final kotlin.jvm.functions.Function1 handler = ((kotlinx.coroutines.channels.BufferedChannel)this.receiver).onUndeliveredElement;
                Objects2.checkNotNull(handler);
                kotlinx.coroutines.internal.OnUndeliveredElementKt.callUndeliveredElement(handler, o2, executionContext);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                final Throwable t2 = (Throwable)o;
                Object value = ((ResultValue)o2).value;
                final kotlin.coroutines.CoroutineContext executionContext2 = (kotlin.coroutines.CoroutineContext)o3;
                final kotlin.jvm.functions.Function1 handler2 = ((kotlinx.coroutines.channels.BufferedChannel)this.receiver).onUndeliveredElement;
                Objects2.checkNotNull(handler2);
                // An EmptyValueFactory in the result carries no element and becomes null, so the
                // check that follows throws rather than delivering it; only real elements reach
                // the callback.
                if (value instanceof EmptyValueFactory) {
                    value = null;
                }
                Objects2.checkNotNull(value);
                kotlinx.coroutines.internal.OnUndeliveredElementKt.callUndeliveredElement(handler2, value, executionContext2);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
