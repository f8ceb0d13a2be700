package map.mobile.number.caller.id.blocker;

import org.json.JSONException;
import org.json.JSONObject;

/** One stored error report of the Facebook SDK: its file name, when it happened and its message. */
public final class ErrorReport implements Comparable<ErrorReport> {
    public String fileName;
    public Long timestamp;
    public String errorMessage;

    /** The report as it is uploaded: its timestamp and message as JSON. */
    @Override
    public String toString() {
        JSONObject json = new JSONObject();
        try {
            json.put("timestamp", timestamp);
            json.put("error_message", errorMessage);
        } catch (JSONException e) {
            return "";
        }
        return json.toString();
    }

    /** A report holds a message and a time. */
    public boolean isValid() {
        return errorMessage != null && timestamp != null;
    }

    /** Newer reports sort first. */
    @Override
    public int compareTo(ErrorReport other) {
        long mine = timestamp == null ? 0L : timestamp;
        long theirs = other.timestamp == null ? 0L : other.timestamp;
        return Long.compare(theirs, mine);
    }

    /** The report stored in file (see ReportStorage). */
    public static ErrorReport fromFile(java.io.File file) {
        ErrorReport report = new ErrorReport();
        report.fileName = file.getName();
        JSONObject json = ReportStorage.readReport(report.fileName);
        if (json != null) {
            report.timestamp = json.optLong("timestamp", 0L);
            report.errorMessage = json.optString("error_message", null);
        }
        return report;
    }
}
