package map.mobile.number.caller.id.blocker;

import java.util.concurrent.Executor;

/** Takes listeners of published events, each with the executor it is called on. */
public interface SubscriptionSource {
    void addListener(Executor executor, ResultListener listener);
}
