/*
 * Abstracts a video drawing surface: its SurfaceHolder, backing View, an fkw callback, and size
 * and visibility setters.
 */
package map.mobile.number.caller.id.blocker;

import android.view.SurfaceHolder;
import android.view.View;

import com.bytedance.sdk.openadsdk.core.mwh.vt.fkw;

public interface VideoSurface {
    SurfaceHolder getHolder();

    View getView();

    void setCallback(fkw callback);

    void setSize(int width, int height);

    void setVisibility(int visibility);
}
