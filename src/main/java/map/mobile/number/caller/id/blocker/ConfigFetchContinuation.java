/*
 * Chains the config fetch steps for a ConfigManager on Play services Tasks. As a
 * SuccessContinuation it starts loads from the local and remote caches, waits for both and hands
 * both tasks to a ConfigResultHandler on the owner's executor. As a Continuation it runs after a
 * fetch: on success it resets the cache's cached task, clears its store and passes the parsed
 * entries to the listener, then returns whether the task succeeded.
 */
package map.mobile.number.caller.id.blocker;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONArray;
import org.json.JSONException;

public final class ConfigFetchContinuation implements SuccessContinuation, Continuation {
	public final ConfigManager owner;

	public ConfigFetchContinuation(ConfigManager owner) {
		this.owner = owner;
	}

	@Override
	public Task then(Object object) {
		ConfigManager owner = this.owner;
		final ConfigCache cache = owner.cache;
		Task task1 = cache.load();
		Task task2 = owner.remoteCache.load();
		// whenAllComplete finishes once both loads end, failed or not, so the handler always gets
		// both tasks to inspect.
		Task task3 = Tasks.whenAllComplete(task1, task2);
		ConfigResultHandler handler = new ConfigResultHandler(this.owner, task1, task2, 3);
		return task3.continueWithTask(this.owner.executor, handler);
	}

	@Override
	public Object then(Task task) {
		boolean success = false;
		ConfigManager owner = this.owner;
		boolean successful = task.isSuccessful();
		if(successful) {
			ConfigCache cache = owner.cache;
			// The cached task is swapped under the cache's lock; the store is cleared after the
			// lock is released.
			synchronized (cache) {
				Task resetTask = Tasks.forResult(null);
				cache.cachedTask = resetTask;
			}
			cache.store.clear();
			// A successful task with a null result skips the listener but still counts as success.
			if(task.getResult() != null) {
				JSONArray entries = ((FetchResult) task.getResult()).entries;
				ConfigListener listener = owner.listener;
				if(listener != null) {
                    try {
                        listener.onConfigLoaded(ConfigManager.parseConfigs(entries));
                    } catch (JSONException | ConfigParseException ex) {
                        // Malformed config entries are ignored.
                    }
                }
			}

			success = true;
		}

		// Boxed to Boolean: true only when the fetch task succeeded, even if parsing failed.
		return success;
	}
}
