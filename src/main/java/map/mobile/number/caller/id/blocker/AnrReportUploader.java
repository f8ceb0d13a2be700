/*
 * Collects stored report files, keeps the valid ones and uploads up to five of them in sorted
 * order under the "anr_reports" key. Work starts only when CrashGuard does not report this class
 * as crashing and C.w() returns false. Any Throwable is passed to CrashGuard rather than thrown to
 * the caller.
 */
package map.mobile.number.caller.id.blocker;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;

public abstract class AnrReportUploader {
    public static final AtomicBoolean uploading = new AtomicBoolean(false);

    public static final void uploadAnrReports() {
        if (CrashGuard.isCrashing(AnrReportUploader.class)) {
            return;
        }
        try {
            if (!com.facebook.internal.C.w()) {
                File file = ReportStorage.getReportsDir();
                // A null reports directory or a failed listing both become an empty array, so the
                // rest of the method then sends an empty JSONArray.
                File[] listFiles = file != null ? file.listFiles(
                        new com.facebook.internal.B(3)
                ) : null;
                if (listFiles == null) {
                    listFiles = new File[0];
                }

                ArrayList reports = new ArrayList(listFiles.length);
                for (File reportFile : listFiles) {
                    reports.add(ErrorReport.fromFile(reportFile));
                }
                ArrayList anrReports = new ArrayList();
                for (Object report : reports) {
                    if (((ErrorReport) report).isValid()) {
                        anrReports.add(report);
                    }
                }

                // Sends at most five of the sorted valid reports.
                List sortedReports = ListUtils.sortedWith(anrReports, new ReportComparator(0));
                JSONArray reportArray = new JSONArray();
                // Example: with 8 valid reports the bound is min(8, 5) = 5, so indexes 0 to 4 are
                // sent; with 3 reports all 3 are sent.
                for (int i = 0; i < Math.min(sortedReports.size(), 5); i++) {
                    reportArray.put(sortedReports.get(i));
                }
                // The callback receives the full sorted list, not only the sent five.
                ReportStorage.sendReports("anr_reports", reportArray, new SendResultCallback(sortedReports, 0));
            }
        } catch (Throwable throwable) {
            CrashGuard.handleThrowable(AnrReportUploader.class, throwable);
        }
    }
}
