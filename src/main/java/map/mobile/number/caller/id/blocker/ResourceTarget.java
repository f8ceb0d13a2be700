package map.mobile.number.caller.id.blocker;

import com.bumptech.glide.request.target.SizeReadyCallback;
import android.graphics.drawable.Drawable;

/**
 * Load target: it reports its size through SizeReadyCallback, holds its Request2, and receives the load
 * lifecycle callbacks.
 */
public interface ResourceTarget extends BaseEventListener {
    void getSize(SizeReadyCallback callback);

    Request2 getRequest();

    void onLoadCleared(Drawable drawable);

    void onLoadFailed(Drawable drawable);

    void onLoadStarted(Drawable drawable);

    void onResourceReady(Object resource);

    void removeSizeCallback(SizeReadyCallback callback);

    void setRequest(Request2 request);
}
