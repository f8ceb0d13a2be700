/*
 * Coroutine that keeps thread-context elements in step when it resumes its underlying
 * continuation. The constructor ensures the context has a CoroutineIdKey and, unless the
 * continuation's context holds a CoroutineDispatcher, saves that context and its captured state in
 * a thread-local. completeResume restores any saved state, then resumes uCont with its own context
 * installed and uninstalls it afterwards unless an undispatched completion keeps ownership.
 */
package map.mobile.number.caller.id.blocker;

import kotlin.coroutines.CoroutineContext;

public final class ThreadContextContinuation extends AbstractCoroutine {
    /**
     * Set true by saveThreadContext and never cleared, so it marks that the thread-local has been
     * used at least once.
     */
    private volatile boolean threadLocalIsSet;
    public final ThreadLocal<ContactState> threadContext = new ThreadLocal<>();

    public ThreadContextContinuation(Continuation2 continuation2, CoroutineContext coroutineContext) {
        // CoroutineIdKey is added only when absent, so an existing entry is kept.
        super(continuation2, coroutineContext.get(CoroutineIdKey.INSTANCE) == null ? coroutineContext.plus(CoroutineIdKey.INSTANCE) : coroutineContext);
        Object obj;
        if (continuation2.getContext().get(ContextKeys.DispatcherKey) instanceof kotlinx.coroutines.CoroutineDispatcher) {
            return;
        }
        obj = CommonUtilsKt.updateThreadContext(coroutineContext, null);
        // Updating then at once restoring captures the state value without leaving the thread
        // changed; that value is saved for restoreThreadContext.
        CommonUtilsKt.restoreThreadContext(coroutineContext, obj);
        saveThreadContext(coroutineContext, obj);
    }

    @Override
    public final void onCancelled() {
        restoreThreadContext();
    }

    public final boolean ownsThreadContext() {
        // False only when saving happened and this thread's slot is already empty; the slot is
        // cleared either way.
        boolean z = this.threadLocalIsSet && this.threadContext.get() == null;
        this.threadContext.remove();
        return !z;
    }

    @Override
    public final void completeResume(Object result) {
        restoreThreadContext();
        Object objUnwrapValue = AppUtils3.unwrapValue(result);
        Continuation2 continuation2 = this.uCont;
        CoroutineContext context = continuation2.getContext();
        ThreadContextContinuation threadContextContinuation = null;
        Object objUpdateThreadContext = CommonUtilsKt.updateThreadContext(context, null);
        // With no thread elements there is nothing to own, so the search for an undispatched
        // completion is skipped.
        if (objUpdateThreadContext != CommonUtilsKt.NO_THREAD_ELEMENTS) {
            threadContextContinuation = CommonUtilsKt.findUndispatchedCompletion(continuation2, context, objUpdateThreadContext);
        }
        try {
            continuation2.resumeWith(objUnwrapValue);
        } finally {
            // The restore is skipped only when a found completion reports through
            // ownsThreadContext that it does not own the context.
            if (threadContextContinuation == null || threadContextContinuation.ownsThreadContext()) {
                CommonUtilsKt.restoreThreadContext(context, objUpdateThreadContext);
            }
        }
    }

    public final void restoreThreadContext() {
        if (this.threadLocalIsSet) {
            ContactState contactState = this.threadContext.get();
            if (contactState != null) {
                CommonUtilsKt.restoreThreadContext((CoroutineContext) contactState.first, contactState.second);
            }
            // Cleared after use so a later restore on this thread does nothing.
            this.threadContext.remove();
        }
    }

    public final void saveThreadContext(CoroutineContext coroutineContext, Object obj) {
        this.threadLocalIsSet = true;
        this.threadContext.set(new ContactState(coroutineContext, obj));
    }
}
