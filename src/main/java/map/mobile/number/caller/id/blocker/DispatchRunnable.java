/*
 * Hands a task and its callback to the executor held by an ExecutorHolder2, wrapped in a
 * FutureRunnable. The wrapper kind is chosen from mode when run() is called, not at construction.
 */
package map.mobile.number.caller.id.blocker;

public final class DispatchRunnable implements Runnable {
    public final int mode;
    public final ExecutorHolder2 executor;
    public final CallbackAdapter callback;
    public final Runnable task;

    public DispatchRunnable(ExecutorHolder2 executor, Runnable task, CallbackAdapter callback, int mode) {
        this.mode = mode;
        this.executor = executor;
        this.task = task;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // Maps mode to a FutureRunnable kind: mode 0 gives kind 0, mode 1 gives kind 2, and any
        // other value, such as 5, gives kind 1.
        switch (mode) {
            case 0:
                ExecutorHolder2 executor0 = this.executor;
                FutureRunnable wrappedTask = new FutureRunnable(this.task, this.callback, 0);
                // The result is dropped. This only throws NullPointerException early when the
                // holder is null.
                executor0.getClass();
                executor0.executor.execute(wrappedTask);
                return;
            case 1:
                ExecutorHolder2 executor1 = this.executor;
                FutureRunnable wrappedTask1 = new FutureRunnable(this.task, this.callback, 2);
                executor1.getClass();
                executor1.executor.execute(wrappedTask1);
                return;
            default:
                ExecutorHolder2 executor2 = this.executor;
                FutureRunnable wrappedTask2 = new FutureRunnable(this.task, this.callback, 1);
                executor2.getClass();
                executor2.executor.execute(wrappedTask2);
                return;
        }
    }
}
