package com.facebook;

import java.util.List;

import map.mobile.number.caller.id.blocker.ErrorReport;
import map.mobile.number.caller.id.blocker.ReportStorage;

/**
 * Answers an upload of stored reports: kind 2 deletes the sent error reports once the server
 * confirms them.
 */
public final class h implements E {
    public final List reports;
    public final int kind;

    public h(List reports, int kind) {
        this.reports = reports;
        this.kind = kind;
    }

    @Override
    public final void a(O response) {
        if (response.c == null && response.d != null && response.d.optBoolean("success")) {
            for (Object report : reports) {
                ReportStorage.delete(((ErrorReport) report).fileName);
            }
        }
    }
}
