package com.facebook.internal;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Picks the SDK's stored report files by name: kind 1 error reports, kind 3 ANR reports.
 */
public final class B implements FilenameFilter {
    public final int kind;

    public B(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean accept(File dir, String name) {
        String pattern = this.kind == 1 ? "^error_log_[0-9]+\\.json$" : "^anr_log_[0-9]+\\.json$";
        return name.matches(pattern);
    }
}
