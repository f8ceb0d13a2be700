/*
 * Suspended state for ConversationsPager.fetchPage. On resume it saves the result, sets label's
 * sign bit so the call counts as a resumption, and calls fetchPage again with the same pager.
 */
package map.mobile.number.caller.id.blocker;

public final class PagingContinuation extends ContinuationBase {
    public final ConversationsPager owner;
    public ConversationsPager cursor;
    public Object result;
    public int label;

    public PagingContinuation(ConversationsPager conversationsPager, Continuation2 continuation2) {
        super(continuation2);
        this.owner = conversationsPager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ConversationsPager.fetchPage(this.owner, this);
    }
}
