// Stand-in for com.vungle.ads.internal.presenter.NativeAdPresenter (Vungle (Liftoff) SDK, not served): only the members the code calls.
package com.vungle.ads.internal.presenter;

import android.content.DialogInterface;

/** Stand-in for Vungle's native ad presenter. */
public class NativeAdPresenter {
    /** Its dialog listener: the dialog is closed. */
    public static void b(NativeAdPresenter presenter, DialogInterface dialog) {
        dialog.dismiss();
    }
}
