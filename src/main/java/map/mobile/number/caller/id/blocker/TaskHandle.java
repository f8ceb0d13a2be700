/*
 * A task that can be cancelled, run directly, or enqueued with a Glide Priority and a callback.
 */
package map.mobile.number.caller.id.blocker;

import com.bumptech.glide.Priority;

public interface TaskHandle {
    void cancel();

    void enqueue(Priority request3, Callback4 callback4);

    void execute();

    Class getTargetType();

    int getPriority();
}
