/*
 * Follows a lifecycle owner to show PermissionActivity's ad container while resumed and make it
 * invisible on pause; the other callbacks only defer to the interface defaults. Because the
 * container comes from getBinding, the observer must only get resume and pause events once the
 * activity's binding can be built.
 */
package map.ly.mobile.number.caller.id.blocker.module.permission;

import android.view.View;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import map.mobile.number.caller.id.blocker.Objects2;

public final class PermissionRequestDialogAdHandler implements DefaultLifecycleObserver {
    public final PermissionActivity activity;

    @Override
    public void onCreate(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onCreate(owner);
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onDestroy(owner);
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStart(owner);
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStop(owner);
    }

    public PermissionRequestDialogAdHandler(PermissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        // A null owner throws here, before the default callback or any view change.
        Objects2.checkParameterNotNull(owner, "owner");
        DefaultLifecycleObserver.super.onResume(owner);
        int i = PermissionActivity.INITIAL_STATE;
        // Resume restores visibility after an earlier pause made the container invisible.
        this.activity.getBinding().adContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        Objects2.checkParameterNotNull(owner, "owner");
        DefaultLifecycleObserver.super.onPause(owner);
        int i = PermissionActivity.INITIAL_STATE;
        // INVISIBLE keeps the container's space, so the layout does not shift on resume.
        this.activity.getBinding().adContainer.setVisibility(View.INVISIBLE);
    }
}
