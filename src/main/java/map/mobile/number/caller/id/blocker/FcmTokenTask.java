package map.mobile.number.caller.id.blocker;

import android.content.Context;

import map.ly.mobile.number.caller.id.blocker.fcm.bean.FcmMessageBean;

/** An FCM message waiting for this device's server token: sent through sender once the token is saved. */
public final class FcmTokenTask {
    public final Context context;
    public final FcmMessageBean message;
    public final com.facebook.appevents.q sender;

    public FcmTokenTask(Context context, FcmMessageBean message, com.facebook.appevents.q sender) {
        this.context = context;
        this.message = message;
        this.sender = sender;
    }
}
