package map.mobile.number.caller.id.blocker;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.Base64;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;

/** Draws a view (on the UI thread) and returns it as a Base64 JPEG; "" when the view is gone or empty. */
public final class ScreenshotCallable implements Callable<String> {
    public final WeakReference<View> viewRef;

    public ScreenshotCallable(View view) {
        this.viewRef = new WeakReference<>(view);
    }

    @Override
    public String call() {
        View view = this.viewRef.get();
        if (view == null || view.getWidth() == 0 || view.getHeight() == 0) {
            return "";
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.RGB_565);
        view.draw(new Canvas(bitmap));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 10, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
