/*
 * This coroutine body never suspends: create copies the token into a fresh instance, and invoke
 * runs it at once. It builds a base FCM message and attaches data with code 1010 and this device's
 * saved token. The message is addressed to the given token and handed to a sender.
 */
package map.mobile.number.caller.id.blocker;

import map.ly.mobile.number.caller.id.blocker.fcm.bean.FcmMessageBean;

/**
 * Sends the friend holding this FCM token a location request (code 1010) carrying this device's
 * token, so the friend answers with its location.
 */
public final class SendFcmTokenCoroutine extends SuspendLambdaBase implements BinaryOperation {
    public final String token;

    public SendFcmTokenCoroutine(String token, Continuation2 continuation) {
        super(2, continuation);
        this.token = token;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 continuation) {
        return new SendFcmTokenCoroutine(this.token, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SendFcmTokenCoroutine) create(scope, (Continuation2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineResults.throwOnFailure(result);
        // This device's own entry has no friend behind it.
        if (this.token == null || this.token.equals("myMarkerTag75757575757")) {
            return Unit.INSTANCE;
        }
        PrefsKeys context = PrefsKeys.context;
        FcmMessageBean message = FcmMessageHelper.buildBaseMessage(context);
        FcmMessageBean.MessageBean.DataBean data = new FcmMessageBean.MessageBean.DataBean();
        data.setCode("1010");
        // When no token has been saved, the data carries an empty string.
        data.setToken(FlowUtils.getStringPref(context, "save_token", ""));
        message.getMessage().setData(data);
        // The message's token addresses the recipient, while the data's token tells the recipient
        // where to reply.
        message.getMessage().setToken(this.token);
        com.facebook.appevents.q sender = new com.facebook.appevents.q(4);
        sender.b = 0;
        sender.e(context, message);
        return Unit.INSTANCE;
    }
}
