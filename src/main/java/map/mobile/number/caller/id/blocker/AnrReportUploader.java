package map.mobile.number.caller.id.blocker;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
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
                File[] listFiles = file != null ? file.listFiles(
                        new com.facebook.internal.B(3)
                ) : null;
                if (listFiles == null) {
                    listFiles = new File[0];
                }

                ArrayList reports = new ArrayList(listFiles.length);
                for (File reportFile : listFiles) {
                    reports.add(ParamList.fromFile(reportFile));
                }
                ArrayList anrReports = new ArrayList();
                for (Object report : reports) {
                    if (((AnrReport) report).isValid()) {
                        anrReports.add(report);
                    }
                }

                // Sends at most five of the sorted valid reports.
                List sortedReports = ListUtils.sortedWith(anrReports, new ReportComparator(0));
                JSONArray reportArray = new JSONArray();
                Iterator it = CommonUtilsKt.rangeUntil(0, Math.min(sortedReports.size(), 5)).iterator();
                while (((RangeIterator) it).hasNext) {
                    reportArray.put(sortedReports.get(((IntIterator) it).nextInt()));
                }
                ReportStorage.sendReports("anr_reports", reportArray, new ReportsUploadCallback(sortedReports, 0));
            }
        } catch (Throwable throwable) {
            CrashGuard.handleThrowable(AnrReportUploader.class, throwable);
        }
    }
}
