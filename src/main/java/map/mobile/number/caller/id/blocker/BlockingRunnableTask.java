/*
 * Wraps a Runnable as a TimedRunnable with a delay and a flag, passes run straight to it, and
 * describes itself in a readable form for logs.
 */
package map.mobile.number.caller.id.blocker;

public final class BlockingRunnableTask extends TimedRunnable {
    public final Runnable runnable;

    public BlockingRunnableTask(Runnable runnable, long delayMillis, boolean repeat) {
        super(delayMillis, repeat);
        this.runnable = runnable;
    }

    @Override
    public final void run() {
        this.runnable.run();
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("Task[");
        Runnable runnable = this.runnable;
        // This builds text such as "Task[Name@hash, 500, Blocking]". The repeat flag selects
        // "Blocking" when true and "Non-blocking" otherwise.
        return StringHelper.appendAndBuild(builder.append(runnable.getClass().getSimpleName()).append('@')
                .append(CoroutineLauncher.identityHash(runnable)).append(", ").append(this.delayMillis)
                .append(", "), this.repeat ? "Blocking" : "Non-blocking", ']');
    }
}
