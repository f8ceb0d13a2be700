/*
 * Handles the yes answer of the contact detail's track dialog by starting one of two activities
 * from the ContactDetailActivity's BaseActivity. The signed-in flag is fixed when the action is
 * built, so a sign-in while the dialog is open is not seen.
 */
package map.mobile.number.caller.id.blocker;

import android.content.Intent;

import map.ly.mobile.number.caller.id.blocker.module.base.BaseActivity;
import map.ly.mobile.number.caller.id.blocker.module.contact.ContactDetailActivity;
import map.ly.mobile.number.caller.id.blocker.module.realtimelocator.activity.RealtimeLocatorActivity;
import map.ly.mobile.number.caller.id.blocker.module.realtimelocator.activity.SignInActivity;

/** Contact detail's "track" confirmation (kind 0): opens the real-time locator when signed in, else sign-in. */
public final class ConfirmAction implements ConfirmCallback {
    public final AdManager manager;
    public final boolean signedIn;
    public final int kind;

    /**
     * signedIn is unboxed here, so a null Boolean throws NullPointerException at construction.
     */
    public ConfirmAction(AdManager manager, Boolean signedIn, int kind) {
        this.manager = manager;
        this.signedIn = signedIn;
        this.kind = kind;
    }

    @Override
    public void onConfirm() {
        // manager.target must be a ContactDetailActivity or the cast fails; kind is not consulted.
        BaseActivity activity = ((ContactDetailActivity) manager.target).activity;
        activity.startActivity(new Intent(activity, signedIn ? RealtimeLocatorActivity.class : SignInActivity.class));
    }
}
