/*
 * Tests whether the camera can actually be used by opening it through the legacy Camera API with a
 * throwaway SurfaceView. It also acts as a factory that hands out a ContextLoader for the same
 * context. The context field has no initializer and must be set on the shared instance before
 * either method runs.
 */
package map.mobile.number.caller.id.blocker;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;


import java.io.IOException;

public final class CameraAvailabilityChecker implements ModelLoaderFactory {

    public static final NoOpPreviewCallback previewCallback = new NoOpPreviewCallback();

    public static final NoOpSurfaceCallback surfaceCallback = new NoOpSurfaceCallback();

    public Context context;

    public static final CameraAvailabilityChecker instance = new CameraAvailabilityChecker();

    /**
     * Tries to open the camera and start a preview.
     *
     * @return `true` if the preview started, otherwise `true` only if the device has no camera.
     */
    public boolean isCameraAvailable() throws IOException {
        SurfaceView preview = new SurfaceView(context);
        SurfaceHolder holder = preview.getHolder();
        holder.addCallback(surfaceCallback);

        Camera camera = null;
        try {
            // Camera.open returns null when there is no back-facing camera; that null then fails
            // on the next line and lands in the catch.
            camera = Camera.open();
            camera.setParameters(camera.getParameters());
            camera.setPreviewDisplay(holder);
            camera.setPreviewCallback(previewCallback);
            camera.startPreview();
        } catch (Throwable unused) {
            return !context.getPackageManager().hasSystemFeature(
                PackageManager.FEATURE_CAMERA);
        } finally {
            // Runs after the catch's return as well, so an opened camera is released on every
            // path.
            if (camera != null) {
                camera.stopPreview();
                camera.setPreviewDisplay(null);
                camera.setPreviewCallback(null);
                camera.release();
            }
        }
        return true;
    }

    @Override
    public Decoder build(MultiModelLoaderFactory registry) {
        return new ContextLoader(this.context, 0);
    }
}
