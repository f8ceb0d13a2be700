package map.mobile.number.caller.id.blocker;

import android.graphics.drawable.Drawable;

/**
 * Load target: it reports its size through SizeCallback, holds its Request2, and receives the load
 * lifecycle callbacks.
 */
public interface ResourceTarget extends BaseEventListener {
    void getSize(SizeCallback callback);

    Request2 getRequest();

    void onLoadCleared(Drawable drawable);

    void onLoadFailed(Drawable drawable);

    void onLoadStarted(Drawable drawable);

    void onResourceReady(Object resource);

    void removeSizeCallback(SizeCallback callback);

    void setRequest(Request2 request);
}
