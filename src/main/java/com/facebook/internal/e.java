package com.facebook.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import map.ly.mobile.number.caller.id.blocker.service.PhoneStateService;
import map.mobile.number.caller.id.blocker.BooleanCallback;
import map.mobile.number.caller.id.blocker.ConnectivityPurchaseHandler;

/**
 * The app's merged broadcast receiver: kind 1 is PhoneStateService's phone-state receiver, kind 2
 * the connectivity receiver of ConnectivityPurchaseHandler.
 */
public final class e extends BroadcastReceiver {
    public final int kind;
    public final Object owner;

    public e(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (this.kind) {
            case 1: {
                // Turns the phone-state broadcast into the call state the service's monitor
                // handles, so it takes the same CallStateMonitor -> IncomingCallTask path as the
                // PhoneStateListener used before API 31.
                PhoneStateService service = (PhoneStateService) this.owner;
                if (intent == null || service.phoneStateListener == null
                        || !TelephonyManager.ACTION_PHONE_STATE_CHANGED.equals(intent.getAction())) {
                    return;
                }
                String extraState = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
                int state;
                if (TelephonyManager.EXTRA_STATE_RINGING.equals(extraState)) {
                    state = TelephonyManager.CALL_STATE_RINGING;
                } else if (TelephonyManager.EXTRA_STATE_OFFHOOK.equals(extraState)) {
                    state = TelephonyManager.CALL_STATE_OFFHOOK;
                } else if (TelephonyManager.EXTRA_STATE_IDLE.equals(extraState)) {
                    state = TelephonyManager.CALL_STATE_IDLE;
                } else {
                    return;
                }
                String number = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);
                service.phoneStateListener.onCallStateChanged(state, number == null ? "" : number);
                return;
            }
            default: {
                // Connectivity changed: refresh the handler's flag and tell its listeners when
                // the connection came or went.
                ConnectivityPurchaseHandler handler = (ConnectivityPurchaseHandler) this.owner;
                boolean wasConnected = handler.networkAvailable;
                handler.networkAvailable = handler.isNetworkConnected();
                if (wasConnected != handler.networkAvailable) {
                    ((BooleanCallback) handler.subsVM).onValue(handler.networkAvailable);
                }
                return;
            }
        }
    }
}
