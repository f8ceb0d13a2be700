/*
 * Tries a non-empty list of TaskHandle fetchers one at a time. enqueue starts the fetcher at
 * currentIndex with this object as its callback. A null success or a failure moves on to the next
 * fetcher, and the first non-null value goes to the outer callback. When the last fetcher fails,
 * the exceptions collected in a pooled list are copied into one FetchException. isCancelled stops
 * any further advance.
 */
package map.mobile.number.caller.id.blocker;

import androidx.core.util.Pools;
import com.bumptech.glide.Priority;
import java.util.ArrayList;
import java.util.List;

public final class MultiFetcher implements TaskHandle, Callback4 {
    public final Pools.Pool pool;
    public final ArrayList fetchers;
    public List exceptions;
    public Callback4 callback;
    public Priority priority;
    public int currentIndex;
    public boolean isCancelled;

    public MultiFetcher(ArrayList fetchers, Pools.Pool pool) {
        this.pool = pool;
        // Rejecting an empty list keeps fetchers.get(0) and the starting index 0 valid.
        if (fetchers.isEmpty()) {
            throw new IllegalArgumentException("Must not be empty.");
        }
        this.fetchers = fetchers;
        this.currentIndex = 0;
    }

    @Override
    public final void onSuccess(Object value) {
        if (value != null) {
            this.callback.onSuccess(value);
        } else {
            tryNextFetcher();
        }
    }

    @Override
    public final Class getTargetType() {
        // Reported from the first fetcher only.
        return ((TaskHandle) fetchers.get(0)).getTargetType();
    }

    @Override
    public final void execute() {
        // Gives the exception list back to the pool and clears the field, then calls execute on
        // every fetcher, not just the current one.
        List pending = exceptions;
        if (pending != null) {
            pool.release(pending);
        }

        this.exceptions = null;
        for (TaskHandle fetcher : (ArrayList<TaskHandle>) fetchers) {
            fetcher.execute();
        }
    }

    @Override
    public final void onFailure(Exception exception) {
        List pending = exceptions;
        // Throws NullPointerException if exceptions is null, that is, before enqueue has run or
        // after execute has returned the list.
        com.bumptech.glide.util.Preconditions.checkNotNull(pending, "Argument must not be null");
        pending.add(exception);
        tryNextFetcher();
    }

    @Override
    public final void cancel() {
        isCancelled = true;
        for (TaskHandle fetcher : (ArrayList<TaskHandle>) fetchers) {
            fetcher.cancel();
        }
    }

    @Override
    public final int getPriority() {
        return ((TaskHandle) fetchers.get(0)).getPriority();
    }

    @Override
    public final void enqueue(Priority priority, Callback4 callback) {
        this.priority = priority;
        this.callback = callback;
        this.exceptions = (List) pool.acquire();
        ((TaskHandle) fetchers.get(currentIndex)).enqueue(priority, this);

        // Re-checked after enqueue, so a cancel made while the fetcher was starting also reaches
        // it.
        if (isCancelled) {
            cancel();
        }
    }

    public final void tryNextFetcher() {
        if (isCancelled) {
            return;
        }

        // With three fetchers, failures at index 0 and at index 1 advance to the next index. At
        // index 2, 2 < 3 - 1 is false, so the outer callback fails.
        if (currentIndex < fetchers.size() - 1) {
            ++this.currentIndex;
            enqueue(priority, callback);
        } else {
            com.bumptech.glide.util.Preconditions.checkNotNull(exceptions, "Argument must not be null");
            // The exceptions are copied into a new list, so the FetchException does not share the
            // pooled list.
            callback.onFailure(new FetchException("Fetch failed", new ArrayList(exceptions)));
        }
    }
}
