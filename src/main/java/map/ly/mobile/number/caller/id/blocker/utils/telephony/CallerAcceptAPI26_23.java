package map.ly.mobile.number.caller.id.blocker.utils.telephony;

import android.content.Context;

/** The call-answering helper of API 23 to 26, kept by ServiceHelper beside CallerReject. */
public final class CallerAcceptAPI26_23 {
    public final Context context;

    public CallerAcceptAPI26_23(Context context) {
        this.context = context;
    }
}
