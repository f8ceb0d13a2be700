/*
 * Fetches remote config over HTTP and stores the result in a ConfigCache, while FetchMetadata
 * records when the last fetch succeeded. fetchIfNeeded compares that time with the minimum
 * interval. When a fetch is due, it runs fetchFromBackend on the executor and then stores the
 * result or marks the failure. getTask loads the cache first and passes that load on with an
 * interval of zero. The Date taken at the start is the fetch time used both in the FetchResult and
 * in the metadata.
 */
package map.mobile.number.caller.id.blocker;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.Executor;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fetches remote config values from the config backend (named by the "remote.config.url" setting)
 * unless the last fetch is younger than the minimum interval, and stores them as the fetched set.
 */
public final class FirebaseConfigStore {
    /** Twelve hours, in seconds. */
    public static final long defaultMinimumFetchInterval = 43200L;
    /**
     * Read once when the class loads, so setting the property later does not change the endpoint.
     */
    public static final String backendUrl = System.getProperty("remote.config.url", "http://localhost:8087");

    public final Executor executor;
    public final ConfigCache cache;
    public final FetchMetadata metadata;
    public final Clock clock;
    public final String appId;
    public final String projectId;
    public final String packageName;
    public final HashMap customHeaders = new HashMap();

    public FirebaseConfigStore(Executor executor, ConfigCache cache, FetchMetadata metadata, Clock clock,
            String appId, String projectId, String packageName) {
        this.executor = executor;
        this.cache = cache;
        this.metadata = metadata;
        this.clock = clock;
        this.appId = appId;
        this.projectId = projectId;
        this.packageName = packageName;
    }

    /** Fetches when the cached set is missing or older than the interval; the task's result is null when nothing was fetched. */
    public Task fetchIfNeeded(Task cachedTask, long minimumIntervalSeconds, Map headers) {
        Date now = new Date(this.clock.currentTimeMillis());
        long last = this.metadata.getLastSuccessfulFetchTime();
        // Skips only when the cache load succeeded, a success time exists (negative means none)
        // and now is before last plus the interval. For example, last = 1,000,000 ms with 43200 s
        // skips until 44,200,000 ms. With interval 0 it skips only if the clock reads earlier than
        // last.
        if (cachedTask.isSuccessful() && last >= 0 && now.getTime() < last + minimumIntervalSeconds * 1000L) {
            return Tasks.forResult(null);
        }
        // Both the HTTP call and its follow-up run on the executor, and the metadata is updated
        // only after the call has ended.
        return Tasks.call(this.executor, () -> fetchFromBackend(headers, now)).continueWithTask(this.executor, task -> {
            if (task.isSuccessful()) {
                // Records the start time rather than the finish time, so the next interval counts
                // from when this fetch began.
                this.metadata.markSucceeded(now);
                return this.cache.put(task.getResult());
            }
            // A failure leaves the cache as it was, and the returned task still carries the error.
            this.metadata.markFailed();
            return task;
        });
    }

    /** A realtime update's fetch: no interval, the attempt number in the fetch type header. */
    public Task getTask(int attempts) {
        // Copies customHeaders so that the per-attempt fetch type header never enters the shared
        // map.
        HashMap headers = new HashMap(this.customHeaders);
        headers.put("X-Firebase-RC-Fetch-Type", "REALTIME/" + attempts);
        // Hands on the cache load task so fetchIfNeeded can see whether it succeeded; with
        // interval zero the time check almost never skips.
        return this.cache.load().continueWithTask(this.executor, task -> fetchIfNeeded(task, 0L, headers));
    }

    private FetchResult fetchFromBackend(Map headers, Date now) throws Exception {
        // The project id goes into the path, e.g. project p gives base +
        // "/v1/projects/p/namespaces/firebase:fetch".
        URL url = new URL(backendUrl + "/v1/projects/" + this.projectId + "/namespaces/firebase:fetch");
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setConnectTimeout(60000);
            connection.setReadTimeout(60000);
            connection.setRequestProperty("Content-Type", "application/json");
            // Caller headers are set after Content-Type, so a caller header of the same name
            // replaces it.
            for (Iterator it = headers.entrySet().iterator(); it.hasNext(); ) {
                Map.Entry header = (Map.Entry) it.next();
                connection.setRequestProperty((String) header.getKey(), (String) header.getValue());
            }
            JSONObject request = new JSONObject();
            request.put("appId", this.appId);
            request.put("packageName", this.packageName);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(request.toString().getBytes(StandardCharsets.UTF_8));
            }
            int code = connection.getResponseCode();
            // Any status but 200, other 2xx codes included, fails the task with this IOException.
            if (code != 200) {
                throw new IOException("Remote config fetch failed with HTTP " + code);
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                // Loops until read returns -1 at the end of the stream, appending each chunk of up
                // to 4096 bytes.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    body.write(buffer, 0, n);
                }
            }
            JSONObject response = new JSONObject(body.toString("UTF-8"));
            JSONObject entries = response.optJSONObject("entries");
            JSONArray experiments = response.optJSONArray("experimentDescriptions");
            // Missing entries or experimentDescriptions become empty JSON values, so the
            // FetchResult never gets null for them.
            return new FetchResult(entries == null ? new JSONObject() : entries,
                    experiments == null ? new JSONArray() : experiments, now);
        } finally {
            // Runs after success and after every exception above, releasing the connection either
            // way.
            connection.disconnect();
        }
    }
}
