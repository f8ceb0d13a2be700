package com.facebook.appevents;

import android.content.Context;

import com.google.gson.Gson;

import map.ly.mobile.number.caller.id.blocker.fcm.FcmStandIn;
import map.ly.mobile.number.caller.id.blocker.fcm.bean.FcmMessageBean;
import map.mobile.number.caller.id.blocker.DisconnectCallback;

/**
 * The app's merged holder of an int b and an object c: kind 1 is an ad request's options (b the
 * timeout, c the extras), kind 4 sends a friend-to-friend FCM message (c the callback told of a
 * failed send), as a JSON text buffer b is the length and c the char array, and as a bitmap
 * encoder b is the quality and c the compress format.
 */
public final class q {
    public final int kind;
    public int b;
    public Object c;

    public q(int kind) {
        this.kind = kind;
    }

    /** Grows the char array so that additional more chars fit after the first size. */
    public final void a(int size, int additional) {
        char[] chars = (char[]) this.c;
        int needed = size + additional;
        if (chars.length <= needed) {
            char[] grown = new char[Math.max(needed, size * 2)];
            System.arraycopy(chars, 0, grown, 0, size);
            this.c = grown;
        }
    }

    /**
     * As a bitmap encoder (b the quality, c the Bitmap.CompressFormat): encodes the bitmap resource
     * and recycles it.
     */
    public final map.mobile.number.caller.id.blocker.AdStatus d(map.mobile.number.caller.id.blocker.AdStatus resource, map.mobile.number.caller.id.blocker.Options options) {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        ((android.graphics.Bitmap) resource.get()).compress((android.graphics.Bitmap.CompressFormat) this.c, this.b, out);
        resource.recycle();
        return new map.mobile.number.caller.id.blocker.BytesResource(out.toByteArray());
    }

    /** Appends text to the buffer. */
    public final void f(String text) {
        int length = text.length();
        if (length == 0) {
            return;
        }
        a(this.b, length);
        text.getChars(0, length, (char[]) this.c, this.b);
        this.b += length;
    }

    /** Sends the message through FCM; a failed send is reported to a DisconnectCallback in c. */
    public final void e(Context context, FcmMessageBean message) {
        send(new Gson().toJson(message));
    }

    /** The one call that hands a message (FCM v1 JSON) to FCM: here the FCM stand-in. */
    public final void send(String json) {
        if (!FcmStandIn.send(json)) {
            failed();
        }
    }

    private void failed() {
        if (this.c instanceof DisconnectCallback) {
            ((DisconnectCallback) this.c).onDisconnect();
        }
    }
}
