/*
 * Holds the suspended state of a flow collect call: the result it resumes with, its resume label
 * and the saved flow and collector.
 */
package map.mobile.number.caller.id.blocker;

public final class FlowCollectContinuation3 extends ContinuationBase {
   public Object result;
   public int label;
   public MultiRoleHelper savedFlow;
   public FlowSink savedCollector;
   public final MultiRoleHelper collector;

   public FlowCollectContinuation3(MultiRoleHelper collector, Continuation2 completion) {
      super(completion);
      this.collector = collector;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // mark as resumed
      this.label |= Integer.MIN_VALUE;
      // Re-enters collect with this continuation as its argument, so the call can pick up from the
      // stored label and result.
      return collector.collect(null, (Continuation2<?>) this);
   }
}
