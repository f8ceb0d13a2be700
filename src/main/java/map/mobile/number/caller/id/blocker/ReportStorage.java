package map.mobile.number.caller.id.blocker;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** The Facebook SDK's stored crash and ANR report files (the cache's "instrument" folder) and their upload. */
public final class ReportStorage {
    /** Batches waiting for the SDK, which this app never initializes, to upload them. */
    public static final List<JSONArray> pending = new ArrayList<>();

    private ReportStorage() {
    }

    public static File getReportsDir() {
        File dir = new File(com.facebook.A.a().getCacheDir(), "instrument");
        return dir.exists() || dir.mkdirs() ? dir : null;
    }

    /** The report stored under name, or null when it cannot be read. */
    public static JSONObject readReport(String name) {
        File dir = getReportsDir();
        if (dir == null || name == null) {
            return null;
        }
        try {
            return new JSONObject(new String(Files.readAllBytes(new File(dir, name).toPath()), StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            return null;
        }
    }

    public static boolean delete(String name) {
        File dir = getReportsDir();
        return dir != null && name != null && new File(dir, name).delete();
    }

    /**
     * Uploading goes through the Facebook SDK; without it the batch waits in pending, the files stay stored
     * and callback is not told of a response.
     */
    public static void sendReports(String key, JSONArray reports, com.facebook.E callback) {
        if (reports.length() == 0) {
            return;
        }
        synchronized (pending) {
            pending.add(reports);
        }
    }
}
