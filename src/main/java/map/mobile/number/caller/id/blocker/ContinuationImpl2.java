/*
 * Resumes a suspended flow collection. It stores the result, sets the sign bit of label to mark
 * the resume, and re-enters emit on the wrapped FlowCollector with itself as the continuation.
 */
package map.mobile.number.caller.id.blocker;

public final class ContinuationImpl2 extends ContinuationBase {
   public int label;
   public Object result;
   public final kotlinx.coroutines.flow.FlowCollector flow;

   public ContinuationImpl2(final kotlinx.coroutines.flow.FlowCollector flow, final Continuation2 continuation2) {
      super(continuation2);
      this.flow = flow;
   }

   @Override
   public final Object invokeSuspend(final Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.flow.emit(null, this);
   }
}
