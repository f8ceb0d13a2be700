package map.mobile.number.caller.id.blocker;

/** The task ExecutorWrapper hands its ExecutorService: it runs the given runnable on the executor's thread. */
public final class RunnableTask implements Runnable {
    public final Runnable task;
    public final int kind;

    public RunnableTask(Runnable task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public final void run() {
        this.task.run();
    }
}
