/*
 * Forwards one kind of host event to every fragment the manager holds at that moment. The kind is
 * fixed at construction: 0 is a configuration change, 1 a memory trim, 2 a multi-window change,
 * and any other value a picture-in-picture change. The incoming object is cast to the type that
 * kind expects, so a mismatched object throws ClassCastException.
 */
package map.mobile.number.caller.id.blocker;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

import androidx.core.app.MultiWindowModeChangedInfo;
import androidx.core.app.PictureInPictureModeChangedInfo;
import androidx.core.util.Consumer;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public final class FragmentEventConsumer implements Consumer {

    public final int kind;

    public final FragmentManager fragmentManager;

    public FragmentEventConsumer(FragmentManager fragmentManager, int kind) {
        this.kind = kind;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 0:
                for (Fragment f : fragmentManager.getFragments()) f.onConfigurationChanged((Configuration) obj);
                return;
            case 1:
                // Only the TRIM_MEMORY_COMPLETE level reaches fragments, as onLowMemory; every
                // other trim level is dropped.
                if ((Integer) obj == ComponentCallbacks2.TRIM_MEMORY_COMPLETE) {
                    for (Fragment f : fragmentManager.getFragments()) f.onLowMemory();
                }
                return;
            case 2:
                for (Fragment f : fragmentManager.getFragments()) f.onMultiWindowModeChanged(((MultiWindowModeChangedInfo) obj).isInMultiWindowMode());
                return;
            // Every value other than 0, 1 and 2, negatives included, takes this path.
            default:
                for (Fragment f : fragmentManager.getFragments()) f.onPictureInPictureModeChanged(((PictureInPictureModeChangedInfo) obj).isInPictureInPictureMode());
        }
    }
}
