package map.mobile.number.caller.id.blocker;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executor;

import org.json.JSONException;

/** One remote config value set kept in a file, with the task of its last read or write cached in memory. */
public final class ConfigCache {
    public final Executor executor;
    public final Store store;
    /** The cached read (or last write) of the set; a failed one is read again. */
    public Task cachedTask;

    public ConfigCache(Executor executor, File file) {
        this.executor = executor;
        this.store = new Store(file);
    }

    public synchronized Task load() {
        if (this.cachedTask == null || (this.cachedTask.isComplete() && !this.cachedTask.isSuccessful())) {
            this.cachedTask = Tasks.call(this.executor, this.store::read);
        }
        return this.cachedTask;
    }

    /** Writes the set and, once written, caches it. */
    public Task put(FetchResult result) {
        return Tasks.call(this.executor, () -> this.store.write(result)).onSuccessTask(this.executor, unused -> {
            synchronized (this) {
                this.cachedTask = Tasks.forResult(result);
            }
            return this.cachedTask;
        });
    }

    /** The set as now stored (null when there is none), read on the calling thread when not cached. */
    public FetchResult getBlocking() {
        synchronized (this) {
            if (this.cachedTask != null && this.cachedTask.isSuccessful()) {
                return (FetchResult) this.cachedTask.getResult();
            }
        }
        try {
            FetchResult result = this.store.read();
            synchronized (this) {
                this.cachedTask = Tasks.forResult(result);
            }
            return result;
        } catch (IOException | JSONException e) {
            return null;
        }
    }

    /** The file a value set is kept in. */
    public static final class Store {
        public final File file;

        public Store(File file) {
            this.file = file;
        }

        public synchronized FetchResult read() throws IOException, JSONException {
            if (!this.file.exists()) {
                return null;
            }
            try (FileInputStream in = new FileInputStream(this.file)) {
                byte[] bytes = new byte[(int) this.file.length()];
                int read = 0;
                while (read < bytes.length) {
                    int n = in.read(bytes, read, bytes.length - read);
                    if (n < 0) {
                        break;
                    }
                    read += n;
                }
                return FetchResult.fromJson(new String(bytes, 0, read, StandardCharsets.UTF_8));
            }
        }

        public synchronized Void write(FetchResult result) throws IOException, JSONException {
            try (FileOutputStream out = new FileOutputStream(this.file)) {
                out.write(result.toJson().getBytes(StandardCharsets.UTF_8));
            }
            return null;
        }

        public synchronized void clear() {
            this.file.delete();
        }
    }
}
