package map.mobile.number.caller.id.blocker;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

/** Kind 0: the purchases-updated listener BillingHelper hands the reflected billing client; updates need no answer. */
public final class ProxyInvocationHandler implements InvocationHandler {
    public final int kind;

    public ProxyInvocationHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        return null;
    }
}
