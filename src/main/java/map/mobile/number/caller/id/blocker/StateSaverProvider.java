/*
 * A saved-state provider whose type picks the target and how its state becomes a Bundle. The
 * choices are activity result registry state, the activity's lifecycle provider, fragment manager
 * state, or a SavedStateHandle's own provider. The target is cast according to type, so the two
 * must match or saveState throws ClassCastException.
 */
package map.mobile.number.caller.id.blocker;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStateAccess;
import androidx.lifecycle.SavedStateHandle;
import androidx.savedstate.SavedStateRegistry;

public final class StateSaverProvider implements SavedStateRegistry.SavedStateProvider {

    public final int type;

    public StateSaverProvider(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    public final Object target;

    @Override
    public final Bundle saveState() {
        switch (type) {
            case 0:
                Bundle outState = new Bundle();
                ((ComponentActivity) target).getActivityResultRegistry().onSaveInstanceState(outState);
                return outState;
            case 1:
                // Delegates to whatever provider is registered under this key.
                return ((FragmentActivity) target).getSavedStateRegistry().getSavedStateProvider("android:support:lifecycle").saveState();
            case 2:
                return FragmentStateAccess.saveState((FragmentManager) target);
            default:
                return ((SavedStateHandle) target).savedStateProvider().saveState();
        }
    }
}
