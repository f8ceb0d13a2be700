// Stand-in helper for the Google Mobile Ads SDK (not a GMA class): the plain local ad the stand-ins serve.
package com.google.android.gms.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Serves the stand-ins' plain local ad: no network. */
public final class StandInAds {
    private StandInAds() {
    }

    /** Runs the callback on the main thread, later, as the SDK answers. */
    static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }

    /** The text of the plain ad: the request's ad unit and targeting. */
    static String text(String adUnitId, Object request) {
        String text = "Ad" + (adUnitId == null || adUnitId.isEmpty() ? "" : " " + adUnitId);
        String extra = request == null ? "" : request.toString();
        return extra.isEmpty() ? text : text + " " + extra;
    }

    /** A plain view holding the ad's text. */
    static TextView view(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.BLACK);
        view.setBackgroundColor(Color.rgb(0xEE, 0xEE, 0xEE));
        return view;
    }

    /** Shows a full-screen ad as a dialog over the activity and reports it to the callback. */
    static void showFullScreen(Activity activity, String text, FullScreenContentCallback callback) {
        if (activity == null || activity.isFinishing()) {
            if (callback != null) callback.onAdFailedToShowFullScreenContent(new AdError(1, "The ad can not be shown when app is not in foreground.", MobileAds.ERROR_DOMAIN));
            return;
        }
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setBackgroundColor(Color.WHITE);
        layout.addView(view(activity, text));
        Button close = new Button(activity);
        close.setText("Close");
        close.setOnClickListener(v -> dialog.dismiss());
        layout.addView(close);
        dialog.setContentView(layout);
        dialog.setOnDismissListener(d -> {
            if (callback != null) callback.onAdDismissedFullScreenContent();
        });
        dialog.show();
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
            callback.onAdImpression();
        }
    }
}
