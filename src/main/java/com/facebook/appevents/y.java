package com.facebook.appevents;

import android.os.Bundle;

import com.facebook.A;

/**
 * The app's merged app-events task: kind 1 logs the SDK's start for the app id.
 */
public final class y implements Runnable {
    public final String applicationId;
    public final int kind;

    public y(String applicationId, int kind) {
        this.applicationId = applicationId;
        this.kind = kind;
    }

    @Override
    public final void run() {
        new m(A.a(), applicationId).d(new Bundle(), "fb_sdk_initialize");
    }
}
