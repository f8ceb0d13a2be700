package map.mobile.number.caller.id.blocker;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Answers the callback interface of a billing call made by reflection: when the callback fires,
 * the waiting step goes on. Kinds 0 and 2 run the completion, kind 1 the completion held first in
 * its array, kind 3 reports a finished query to the listener held last in its array.
 */
public final class ProxyHandler implements InvocationHandler {
    public final Object owner;
    public final Object payload;
    public final int kind;

    public ProxyHandler(Object owner, Object payload, int kind) {
        this.owner = owner;
        this.payload = payload;
        this.kind = kind;
    }

    public ProxyHandler(Object owner, Object params, Runnable listener) {
        this(owner, new Object[]{params, listener}, 2);
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        String name = method.getName();
        if (name.equals("toString")) {
            return "ProxyHandler(" + this.kind + ")";
        }
        if (name.equals("hashCode")) {
            return System.identityHashCode(proxy);
        }
        if (name.equals("equals")) {
            return args != null && args.length == 1 && args[0] == proxy;
        }
        switch (this.kind) {
            case 0:
                ((Runnable) this.payload).run();
                break;
            case 1:
                ((Runnable) ((Object[]) this.payload)[0]).run();
                break;
            case 2:
                ((Runnable) ((Object[]) this.payload)[1]).run();
                break;
            default:
                Object[] parts = (Object[]) this.payload;
                Object last = parts[parts.length - 1];
                if (last instanceof Listener) {
                    ((Listener) last).dispatch(new PurchaseQueryResult((ProductType) parts[0], true, new HashMap(), new HashMap()));
                }
                break;
        }
        return null;
    }
}
