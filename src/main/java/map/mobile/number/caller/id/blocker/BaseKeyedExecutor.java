package map.mobile.number.caller.id.blocker;

import java.io.Closeable;
import java.util.concurrent.Executor;

public abstract class BaseKeyedExecutor extends Dispatcher implements Closeable, AutoCloseable {
    static {
        // Class initialization fails if Dispatcher.Key is null.
        Objects2.checkParameterNotNull(Dispatcher.Key, "baseKey");
    }

    public abstract Executor createExecutor();
}
