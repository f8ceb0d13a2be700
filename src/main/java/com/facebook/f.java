package com.facebook;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;

import map.ly.mobile.number.caller.id.blocker.fcm.bean.FcmMessageBean;
import map.ly.mobile.number.caller.id.blocker.module.callerid.CallerIdActivity;
import map.ly.mobile.number.caller.id.blocker.module.callerid.SwitchRevertRunnable;
import map.ly.mobile.number.caller.id.blocker.module.contact.ContactActivity;
import map.ly.mobile.number.caller.id.blocker.module.locator.LocatorActivity;
import map.ly.mobile.number.caller.id.blocker.module.locator.LocatorStateConsumer;
import map.ly.mobile.number.caller.id.blocker.module.realtimelocator.activity.AddFriendActivity;
import map.ly.mobile.number.caller.id.blocker.module.realtimelocator.bean.FriendBean;
import map.ly.mobile.number.caller.id.blocker.module.realtimelocator.viewmodel.LocationMapViewModel;
import map.mobile.number.caller.id.blocker.FcmMessageHelper;
import map.mobile.number.caller.id.blocker.FriendDaoImpl;
import map.mobile.number.caller.id.blocker.FriendDatabaseProvider;
import map.mobile.number.caller.id.blocker.IconHolder;
import map.mobile.number.caller.id.blocker.PrefsKeys;
import map.mobile.number.caller.id.blocker.R;

import java.util.List;

/**
 * The app's merged Runnable: kind picks the job and the type of target.
 */
public final class f implements Runnable {
    public final int kind;
    public final Object target;

    public f(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 3: {
                // "Copy and send": the invite code goes to the clipboard before the share sheet.
                AddFriendActivity activity = (AddFriendActivity) this.target;
                String code = (String) activity.getViewModel().inviteCode.getValue();
                ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                if (clipboard != null) {
                    clipboard.setPrimaryClip(ClipData.newPlainText("share_code", code == null ? "" : code));
                }
                return;
            }
            case 5:
                // The app-open loading dialog's time is up: dismiss it.
                ((IconHolder) this.target).onDestroy();
                return;
            case 13:
                // After the caller-ID overlay dialog, sync the caller-ID switch with the
                // permissions now held.
                new SwitchRevertRunnable((CallerIdActivity) ((IconHolder) this.target).target, 1).run();
                return;
            case 19:
                // The search page closed without a subscription: the bottom ad comes back.
                ((ContactActivity) this.target).updateAdVisibility(true);
                return;
            case 24: {
                // Replace the stored friends with the list the server returned.
                FriendDaoImpl dao = (FriendDaoImpl) FriendDatabaseProvider.getDatabase().friendDao();
                dao.deleteAll();
                dao.insertAll((List) ((FriendBean) this.target).getData());
                return;
            }
            case 25: {
                // Store the view model's friends in their current order and state.
                FriendDaoImpl dao = (FriendDaoImpl) FriendDatabaseProvider.getDatabase().friendDao();
                dao.deleteAll();
                dao.insertAll(((LocationMapViewModel) this.target).friendList);
                return;
            }
            case 26:
                // The search failed and the page stays: the skip button follows the page state.
                ((LocatorActivity) this.target).updateSkipVisibility();
                return;
            case 27:
                // Starts the location line's marquee once the result has settled.
                View location = ((LocatorStateConsumer) this.target).activity.findViewById(R.id.tv_loc);
                if (location != null) {
                    location.setSelected(true);
                }
                return;
            case 29: {
                // An incoming FCM message: its data map is the DataBean FcmMessageHelper sent,
                // handled by its code.
                RemoteMessage message = (RemoteMessage) this.target;
                Gson gson = new Gson();
                FcmMessageBean.MessageBean.DataBean data = gson.fromJson(gson.toJsonTree(message.getData()),
                        FcmMessageBean.MessageBean.DataBean.class);
                if (data != null) {
                    FcmMessageHelper.handleMessage(PrefsKeys.instance, data);
                }
                return;
            }
            default:
                throw new IllegalStateException("com.facebook.f kind " + this.kind);
        }
    }
}
