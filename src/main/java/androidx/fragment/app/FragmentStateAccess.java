package androidx.fragment.app;

import android.os.Bundle;

/** Saves a FragmentManager's whole state into a Bundle through its package-private routine (no public member does it). */
public final class FragmentStateAccess {
    public static Bundle saveState(FragmentManager fragmentManager) {
        return fragmentManager.saveAllStateInternal();
    }
}
