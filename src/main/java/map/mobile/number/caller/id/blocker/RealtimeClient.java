package map.mobile.number.caller.id.blocker;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.util.Date;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The realtime config stream client: opens the stream when the backoff allows (TaskRunner2 kind 1),
 * listens on it (TaskDispatcher2 kind 13) and retries failed streams with a growing backoff.
 */
public final class RealtimeClient {
    /** Tells the time in milliseconds. */
    public interface Clock {
        long currentTimeMillis();
    }

    /** Minutes to wait after 1, 2, 3... failed streams. */
    private static final int[] BACKOFF_MINUTES = {2, 4, 8, 16, 32, 64, 128, 256};

    public final FetchMetadata metadata;
    /** Where the failed-stream count and backoff end are kept: the fetch metadata. */
    public final FetchMetadata counterStore;
    public final Clock clock;
    public final Object taskSource;
    public final ScheduledExecutorService executor;
    public int retriesRemaining = 8;
    private boolean inProgress;

    public RealtimeClient(FetchMetadata metadata, Clock clock, TaskSource taskSource, ScheduledExecutorService executor) {
        this.metadata = metadata;
        this.counterStore = metadata;
        this.clock = clock;
        this.taskSource = taskSource;
        this.executor = executor;
    }

    public synchronized boolean isRetryAllowed() {
        return this.retriesRemaining > 0 && !this.inProgress;
    }

    public synchronized void setInProgress(boolean inProgress) {
        this.inProgress = inProgress;
    }

    /** Runs the stream attempt again once the stored backoff has ended. */
    public void reschedule() {
        long delay = Math.max(0L, this.counterStore.load().timestamp.getTime() - this.clock.currentTimeMillis());
        this.executor.schedule(new TaskRunner2(this, 1), delay, TimeUnit.MILLISECONDS);
    }

    /** Counts one more failed stream and pushes the backoff end out accordingly. */
    public void recordStreamFailure(Date now) {
        int failed = this.metadata.load().count + 1;
        long backoff = TimeUnit.MINUTES.toMillis(BACKOFF_MINUTES[Math.min(failed, BACKOFF_MINUTES.length) - 1]);
        this.metadata.setRealtimeBackoff(failed, new Date(now.getTime() + backoff));
    }

    /** Spends one retry, if any is left, and tries again after the backoff. */
    public synchronized void retryConnection() {
        if (this.retriesRemaining > 0) {
            this.retriesRemaining--;
            reschedule();
        }
    }

    /** A stream error that retrying cannot cure: no more attempts are made. */
    public synchronized void propagateError() {
        this.retriesRemaining = 0;
    }

    /** Reads the open stream's messages until the server closes it. */
    public AutoFetch createAutoFetch(HttpURLConnection connection) {
        return new AutoFetch(connection);
    }

    public static void closeConnection(HttpURLConnection connection) {
        if (connection != null) {
            connection.disconnect();
        }
    }

    /** Timeouts, throttling and gateway errors are worth another try. */
    public static boolean isRetryableStatus(int code) {
        return code == 408 || code == 429 || code == 502 || code == 503 || code == 504;
    }

    /** The error body's error.message, or the whole body when it is not such JSON. */
    public static String readErrorMessage(InputStream stream) {
        StringBuilder body = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(stream))) {
            String line;
            while ((line = reader.readLine()) != null) {
                body.append(line);
            }
        } catch (IOException | RuntimeException e) {
            return "Unable to connect to the server, access is forbidden.";
        }
        try {
            return new JSONObject(body.toString()).getJSONObject("error").getString("message");
        } catch (JSONException e) {
            return body.toString();
        }
    }

    /** Listens on one open realtime stream. */
    public static final class AutoFetch {
        private final HttpURLConnection connection;

        AutoFetch(HttpURLConnection connection) {
            this.connection = connection;
        }

        public void listen() throws IOException {
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(this.connection.getInputStream()))) {
                while (reader.readLine() != null) {
                    // Each message only tells that a newer template exists; the next fetch reads it.
                }
            }
        }
    }
}
