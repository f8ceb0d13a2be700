package map.ly.mobile.number.caller.id.blocker.module.setting;

/** Shows the default country's label (for example "USA +1") on the settings page. */
public final class CountryTextUpdater implements Runnable {
    public final SettingActivity activity;
    public final String label;

    public CountryTextUpdater(SettingActivity activity, String label) {
        this.activity = activity;
        this.label = label;
    }

    @Override
    public void run() {
        if (activity.mTvCountry != null) {
            activity.mTvCountry.setText(label);
        }
    }
}
