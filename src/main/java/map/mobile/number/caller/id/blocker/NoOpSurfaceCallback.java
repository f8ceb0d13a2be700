/*
 * Ignores all three surface events, so registering it does not change how the surface is handled.
 */
package map.mobile.number.caller.id.blocker;

import android.view.SurfaceHolder;

public final class NoOpSurfaceCallback implements SurfaceHolder.Callback {

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }
}
