package map.mobile.number.caller.id.blocker;

import map.ly.mobile.number.caller.id.blocker.module.locator.LocatorActivity;

/**
 * Forwards state and permission callbacks to LocatorActivity. Ad and consent callbacks are
 * ignored.
 */
public final class LocatorCallbacks implements CallLogEntryDao, PermissionListener {

    public final LocatorActivity activity;

    public LocatorCallbacks(LocatorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStateChanged(boolean available) {
        this.activity.refreshContent();
    }

    @Override
    public void onPermissionsGranted(String[] permissions) {
        // Granted and denied both apply the stored default country, with "USA" as the fallback
        // full name, so the outcome does not change the result.
        LocatorActivity activity = this.activity;
        activity.applyCountry(CommonUtils.getStringPref(activity.context, "KEY_DEFAULT_COUNTRY_FULL", "USA"),
                PrefsDataStore.getDefaultCountryShort(activity.context));
    }

    @Override
    public void onPermissionsDenied(String[] permissions) {
        LocatorActivity activity = this.activity;
        activity.applyCountry(CommonUtils.getStringPref(activity.context, "KEY_DEFAULT_COUNTRY_FULL", "USA"),
                PrefsDataStore.getDefaultCountryShort(activity.context));
    }

    @Override
    public void onAdShowed() {
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdImpression() {
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onConsentUpdated(FeedbackView feedbackView) {
    }

    @Override
    public void onRequestCancelled() {
        // Posts only when a session exists and nothing is loading.
        if (this.activity.session != null && !this.activity.isLoading()) {
            this.activity.uiHandler.post(new ActivityHelper(this, 18));
        }
    }

    @Override
    public void onEvent(AdError2 adError) {
    }
}
