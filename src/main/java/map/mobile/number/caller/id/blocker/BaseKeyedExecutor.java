/*
 * Abstract coroutine dispatcher that is also Closeable; subclasses supply the Executor behind it,
 * and class loading first checks that the dispatcher Key is non-null.
 */
package map.mobile.number.caller.id.blocker;

import java.io.Closeable;
import java.util.concurrent.Executor;

public abstract class BaseKeyedExecutor extends kotlinx.coroutines.CoroutineDispatcher implements Closeable, AutoCloseable {
    static {
        Objects2.checkParameterNotNull(kotlinx.coroutines.CoroutineDispatcher.Key, "baseKey");
    }

    public abstract Executor createExecutor();
}
