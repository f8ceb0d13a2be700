/*
 * The single shared default coroutine dispatcher, built once at class load from the
 * SchedulerDefaults settings. Closing it is refused.
 */
package map.mobile.number.caller.id.blocker;

public final class DefaultDispatcher extends SchedulerDispatcher {
   public static final DefaultDispatcher instance;

   @Override
   public final void close() {
      throw new UnsupportedOperationException("Dispatchers.Default cannot be closed");
   }

   @Override
   public final kotlinx.coroutines.CoroutineDispatcher limitedParallelism(int parallelism, String name) {
      // If parallelism covers the whole core pool, no limiting wrapper is needed: the call returns
      // this dispatcher, or a named wrapper when a name is given. For example, with a core pool of
      // 4, a request for 8 named "io" gives a NamedDispatcher, while a request for 2 goes to the
      // superclass.
      DensityUtils.requireParallelism(parallelism);
      return parallelism >= SchedulerDefaults.corePoolSize
              ? (name != null)
              ? new NamedDispatcher(this, name)
              : this
              : super.limitedParallelism(parallelism, name);
   }

   @Override
   public final String toString() {
      return "Dispatchers.Default";
   }

   public DefaultDispatcher(int corePoolSize, int maxPoolSize, String schedulerName, long idleWorkerKeepAliveNs) {
      super(corePoolSize, maxPoolSize, schedulerName, idleWorkerKeepAliveNs);
   }

   static {
      instance = new DefaultDispatcher(
              SchedulerDefaults.corePoolSize,
              SchedulerDefaults.maxPoolSize,
              SchedulerDefaults.schedulerName,
              SchedulerDefaults.idleWorkerKeepAliveNs);
   }
}
