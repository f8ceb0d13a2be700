package map.mobile.number.caller.id.blocker;

import java.util.concurrent.Executor;

/** The executor the event transport runs its scheduled work on. */
public interface ExecutorSet extends Executor {
}
