package map.mobile.number.caller.id.blocker;

import android.hardware.Camera;

/**
 * Ignores every preview frame: the camera check only needs a preview to start, not its frames.
 */
@SuppressWarnings("deprecation")
public final class NoOpPreviewCallback implements Camera.PreviewCallback {

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
    }
}
