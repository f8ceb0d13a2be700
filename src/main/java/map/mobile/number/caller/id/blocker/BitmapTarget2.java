/*
 * Receives a decoded bitmap from a Glide-style request and hands it to an Android Handler at a
 * fixed uptime. The request layer asks getSize for dimensions, stores itself through setRequest
 * and calls onResourceReady, which keeps the bitmap and posts this target as a message.
 * onLoadCleared drops the bitmap reference, while the placeholder, failure and lifecycle callbacks
 * do nothing.
 */
package map.mobile.number.caller.id.blocker;

import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.util.Util;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;

public final class BitmapTarget2 implements ResourceTarget {
    public final Handler handler;
    public final int what;
    public final long uptimeMillis;
    public Request2 request;
    public final int overrideHeight;
    public final int overrideWidth;
    public Bitmap bitmap;

    public BitmapTarget2(Handler handler, int what, long uptimeMillis) {
        // Integer.MIN_VALUE is Glide's Target.SIZE_ORIGINAL, which isValidDimensions accepts, so
        // both override dimensions ask for the image at its source size.
        if (!Util.isValidDimensions(Integer.MIN_VALUE, Integer.MIN_VALUE)) {
            throw new IllegalArgumentException("Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given width: -2147483648 and height: -2147483648");
        }
        this.overrideWidth = Integer.MIN_VALUE;
        this.overrideHeight = Integer.MIN_VALUE;
        this.handler = handler;
        this.what = what;
        this.uptimeMillis = uptimeMillis;
    }

    @Override
    public final Request2 getRequest() {
        return request;
    }

    @Override
    public final void setRequest(Request2 request) {
        this.request = request;
    }

    @Override
    public final void onLoadStarted(Drawable placeholder) {
    }

    @Override
    public final void onLoadFailed(Drawable errorDrawable) {
    }

    @Override
    public final void onResourceReady(Object resource) {
        this.bitmap = (Bitmap) resource;
        Handler handler = this.handler;
        // The message uses code 1 and carries this target as its object, so the handler reads the
        // bitmap field from it; sendMessageAtTime holds delivery until the uptimeMillis given at
        // construction.
        Message message = handler.obtainMessage(1, this);
        handler.sendMessageAtTime(message, this.uptimeMillis);
    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {
        this.bitmap = null;
    }

    @Override
    public final void getSize(SizeReadyCallback cb) {
        cb.onSizeReady(this.overrideWidth, this.overrideHeight);
    }

    @Override
    public final void removeSizeCallback(SizeReadyCallback cb) {
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final void onDestroy() {
    }
}
