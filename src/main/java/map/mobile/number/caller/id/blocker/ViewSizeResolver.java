/*
 * Works out a target pixel size for one dimension of an ImageView. It uses the view's own size,
 * then a maximum size, then the screen size, and caches the screen's larger side in a static field
 * shared by all instances.
 */
package map.mobile.number.caller.id.blocker;

import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import java.util.ArrayList;

public final class ViewSizeResolver {
    public static Integer maxDisplaySize;
    public WeakPreDrawListener sizeCallback;
    public final ArrayList callbacks = new ArrayList();
    public final ImageView view;

    public ViewSizeResolver(ImageView imageView) {
        this.view = imageView;
    }

    /**
     * Returns originalSize minus padding if that is positive, otherwise maxSize minus padding if
     * that is positive. For example, original 300 with padding 20 gives 280.
     */
    public final int resolveDimension(int maxSize, int originalSize, int padding) {
        int availableSpecified = originalSize - padding;
        if (availableSpecified > 0) {
            return availableSpecified;
        }
        int availableMax = maxSize - padding;
        if (availableMax > 0) {
            return availableMax;
        }
        View view = this.view;
        // The display fallback applies only when no layout is pending and originalSize is -2, the
        // Android WRAP_CONTENT value. Every other case returns 0.
        if (view.isLayoutRequested() || originalSize != -2) {
            return 0;
        }
        Context context = view.getContext();
        if (maxDisplaySize == null) {
            WindowManager windowManager = (WindowManager) context.getSystemService("window");
            SystemUtilsKt.checkNotNull(windowManager, "Argument must not be null");
            Display display = windowManager.getDefaultDisplay();
            Point point = new Point();
            display.getSize(point);
            // The larger of the display's width and height is stored once and reused by every
            // later call, for example 2340 for a 1080 by 2340 screen.
            maxDisplaySize = Math.max(point.x, point.y);
        }
        return maxDisplaySize.intValue();
    }
}
