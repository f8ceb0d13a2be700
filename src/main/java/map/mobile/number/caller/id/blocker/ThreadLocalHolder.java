/*
 * Gives each thread its own TaskDispatcher. On first use it creates a BlockingTaskDispatcher bound
 * to the calling thread, and later calls reuse that dispatcher.
 */
package map.mobile.number.caller.id.blocker;

public abstract class ThreadLocalHolder {
   public static final ThreadLocal CURRENT = new ThreadLocal();

   public static TaskDispatcher current() {
      ThreadLocal local = CURRENT;
      TaskDispatcher dispatcher = (TaskDispatcher) local.get();
      if (dispatcher == null) {
         dispatcher = new BlockingTaskDispatcher(Thread.currentThread());
         local.set(dispatcher);
      }

      return dispatcher;
   }
}
