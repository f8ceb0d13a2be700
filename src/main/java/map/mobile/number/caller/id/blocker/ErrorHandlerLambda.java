package map.mobile.number.caller.id.blocker;

import kotlin.coroutines.CoroutineContext;

/**
 * Completion handler whose behaviour depends on kind. Kind 0 passes the throwable to a
 * ActionFunction; any other kind releases a Releasable. Both return Unit.
 */
public final class ErrorHandlerLambda implements CompletionHandler {
    public final int kind;
    public final Object target;

    public ErrorHandlerLambda(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Throwable th = (Throwable) obj;
        switch (this.kind) {
            case 0:
                CoroutineContext coroutineContext = (CoroutineContext) obj3;
                ((ActionFunction) this.target).invoke(th);
                return Unit.INSTANCE;
            default:
                Unit unit2 = (Unit) obj2;
                CoroutineContext coroutineContext2 = (CoroutineContext) obj3;
                ((Releasable) this.target).release();
                return Unit.INSTANCE;
        }
    }
}
