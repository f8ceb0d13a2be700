package map.mobile.number.caller.id.blocker;

import android.content.Context;
import android.os.Binder;

import map.ly.mobile.number.caller.id.blocker.service.PhoneStateService;

/** PhoneStateService's local binder: lets screens refresh the service's notification and call watching. */
public final class AdController2 extends Binder implements BoosterBinder {
    public final PhoneStateService phoneStateService;
    public final AdController2 delegate = this;
    public final AdController2 handle = this;
    public final AdController2 bridge = this;
    public final AdController2 listener = this;

    public AdController2(PhoneStateService phoneStateService) {
        this.phoneStateService = phoneStateService;
    }

    /** Shows the notification text for the given caller-screen choice. */
    public final void setEnabled(boolean enabled) {
        phoneStateService.updateNotificationText(enabled);
    }

    /** Re-reads the caller-screen choice and updates the notification. */
    public final void refresh() {
        boolean enabled = phoneStateService.getSharedPreferences(phoneStateService.getPackageName(), Context.MODE_PRIVATE)
                .getBoolean("call_screen", false);
        phoneStateService.updateNotificationText(enabled);
    }

    public final void notifyChanged() {
        refresh();
    }

    /** Starts watching calls once the permissions it needs are granted. */
    public final void release() {
        phoneStateService.registerPhoneStateListener();
    }

    /** Makes the service foreground with its notification. */
    public final void bind() {
        phoneStateService.showForegroundNotification();
    }
}
