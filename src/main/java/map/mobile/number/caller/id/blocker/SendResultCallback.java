/*
 * Handles the server reply to an upload of ErrorReport items. It deletes each report's stored file
 * only when the reply has no error in field c and its JSON body says success is true. Type 0 runs
 * only while CrashGuard is not disabled for AnrReportUploader, and it reports unexpected
 * throwables to CrashGuard; any other type skips both of these steps.
 */
package map.mobile.number.caller.id.blocker;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class SendResultCallback implements com.facebook.E {
    public final int type;
    public final List items;

    public SendResultCallback(List list, int i) {
        this.type = i;
        this.items = list;
    }

    @Override // com.facebook.E
    public final void a(com.facebook.O response) {
        switch (this.type) {
            case 0:
                List<ErrorReport> reports = this.items;
                if (!CrashGuard.isDisabled(AnrReportUploader.class)) {
                    try {
                        // A reply with an error, no body, or a false success flag deletes nothing,
                        // so the files stay on disk.
                        if (response.c == null) {
                            JSONObject jSONObject = response.d;
                            if (jSONObject != null && jSONObject.getBoolean("success")) {
                                for (ErrorReport model : reports) {
                                    ReportStorage.delete(model.fileName);
                                }
                            }
                        }
                    } catch (JSONException e) {
                    } catch (Throwable th) {
                        CrashGuard.report(AnrReportUploader.class, th);
                    }
                }
                return;
            default:
                List<ErrorReport> reports2 = this.items;
                try {
                    if (response.c == null) {
                        JSONObject jSONObject2 = response.d;
                        if (jSONObject2 != null && jSONObject2.getBoolean("success")) {
                            for (ErrorReport crashReport : reports2) {
                                ReportStorage.delete(crashReport.fileName);
                            }
                        }
                    }
                    return;
                } catch (JSONException e2) {
                    return;
                }
        }
    }
}
