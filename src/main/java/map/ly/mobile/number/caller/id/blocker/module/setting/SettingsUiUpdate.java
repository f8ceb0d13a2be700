package map.ly.mobile.number.caller.id.blocker.module.setting;

import map.mobile.number.caller.id.blocker.CallbackAdapter;

/** Shows the saved settings on the settings page: the default country label and the flash alert switch. */
public final class SettingsUiUpdate implements Runnable {
    public final CallbackAdapter adapter;
    public final String country;
    public final String flashMode;

    public SettingsUiUpdate(CallbackAdapter adapter, String country, String flashMode) {
        this.adapter = adapter;
        this.country = country;
        this.flashMode = flashMode;
    }

    @Override
    public void run() {
        SettingActivity activity = (SettingActivity) adapter.target;
        if (activity.mTvCountry != null) {
            activity.mTvCountry.setText(country);
        }
        if (activity.mSwitchFlashAlert != null) {
            // The stored mode is the string "open" or "close"; showing it must not store it again.
            activity.mSwitchFlashAlert.setCheckedNoEvent("open".equals(flashMode));
        }
    }
}
