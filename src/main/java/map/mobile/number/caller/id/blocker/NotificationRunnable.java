/*
 * Carries one FCM message's data to notification handling. When run, it wraps itself in a
 * NotificationCallback, which can reach messageData through it, and hands that callback with the
 * owner to FallbackIntent.dispatch.
 */
package map.mobile.number.caller.id.blocker;

import map.ly.mobile.number.caller.id.blocker.fcm.bean.FcmMessageBean;

public final class NotificationRunnable implements Runnable {
    public final PrefsKeys owner;
    public final FcmMessageBean.MessageBean.DataBean messageData;

    public NotificationRunnable(PrefsKeys owner, FcmMessageBean.MessageBean.DataBean messageData) {
        this.owner = owner;
        this.messageData = messageData;
    }

    @Override
    public final void run() {
        NotificationCallback callback = new NotificationCallback(this);
        FallbackIntent.dispatch(this.owner, callback);
    }
}
