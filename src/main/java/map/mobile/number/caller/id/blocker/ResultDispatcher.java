package map.mobile.number.caller.id.blocker;

import java.util.ArrayList;
import java.util.LinkedHashSet;

/** Hands a task's outcome to its listeners: the value to the result listeners, the error to the failure listeners. */
public final class ResultDispatcher {
    public final LinkedHashSet listeners = new LinkedHashSet();
    public final LinkedHashSet failureListeners = new LinkedHashSet();
    public volatile ResultWrapper result;

    public static void notifyFailure(ResultDispatcher dispatcher, Throwable error) {
        synchronized (dispatcher) {
            for (Object listener : new ArrayList<>(dispatcher.failureListeners)) {
                ((ResultListener) listener).onResult(error);
            }
        }
    }
}
