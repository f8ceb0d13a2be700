/*
 * Handler callback whose behaviour depends on kind. Kind 0 recycles the AdStatus carried by a
 * message whose what is 1 and reports it handled. Any other kind calls
 * AppHelper.clearPendingWorkFinishers for what codes 101 to 104, 115, 116 and 137. Whenever it
 * returns false, the Handler still passes the message on to its own handleMessage.
 */
package map.mobile.number.caller.id.blocker;

import android.os.Handler;
import android.os.Message;

public final class MessageCallback implements Handler.Callback {
    public final int kind;

    public MessageCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean handleMessage(Message message) {
        switch (this.kind) {
            case 0:
                if (message.what == 1) {
                    ((AdStatus) message.obj).recycle();
                    return true;
                }
                return false;
            default:
                // Every listed code leads to the same call, and the method returns false
                // afterwards, so the message is not consumed.
                if (message.what == 115) {
                    AppHelper.clearPendingWorkFinishers();
                } else if (message.what == 116) {
                    AppHelper.clearPendingWorkFinishers();
                } else if (message.what == 137) {
                    AppHelper.clearPendingWorkFinishers();
                } else {
                    switch (message.what) {
                        case 101:
                            AppHelper.clearPendingWorkFinishers();
                            break;
                        case 102:
                            AppHelper.clearPendingWorkFinishers();
                            break;
                        case 103:
                            AppHelper.clearPendingWorkFinishers();
                            break;
                        case 104:
                            AppHelper.clearPendingWorkFinishers();
                            break;
                    }
                }
                return false;
        }
    }
}
