package map.mobile.number.caller.id.blocker;

public final class IoDispatcher extends Dispatcher {
    public static final IoDispatcher INSTANCE = new IoDispatcher();

    @Override // map.mobile.number.caller.id.blocker.Dispatcher
    public final void dispatch(ExecutionContext executionContext, Runnable runnable) {
        DefaultDispatcher.instance.scheduler.dispatch(runnable, true, false);
    }

    @Override // map.mobile.number.caller.id.blocker.Dispatcher
    public final void dispatchYield(ExecutionContext executionContext, Runnable runnable) {
        DefaultDispatcher.instance.scheduler.dispatch(runnable, true, true);
    }

    @Override // map.mobile.number.caller.id.blocker.Dispatcher
    public final Dispatcher limitedParallelism(int i, String str) {
        DensityUtils.checkParallelism(i);
        if (i >= SchedulerLimits.maxPoolSize) {
            return str != null ? new LabeledDispatcher(this, str) : this;
        }
        return super.limitedParallelism(i, str);
    }

    @Override
    public final String toString() {
        return "Dispatchers.IO";
    }
}
