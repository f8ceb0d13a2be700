/*
 * Routes permission, result, ad and request callbacks to one LocatorActivity. Granted and denied
 * permissions both make the activity locate and show the stored full country name, passing "USA"
 * as the default value, together with the default short country. Results and completions restore
 * the activity's camera, and the ad, consent and ad-error callbacks do nothing.
 */
package map.mobile.number.caller.id.blocker;

import map.ly.mobile.number.caller.id.blocker.module.locator.LocatorActivity;

public final class LocatorCallbacks implements CallLogEntryDao, PermissionListener {

    public final LocatorActivity activity;

    public LocatorCallbacks(LocatorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean available) {
        this.activity.restoreCamera();
    }

    @Override
    public void onComplete(boolean shown) {
        onResult(shown);
    }

    @Override
    public void onPermissionsGranted(String[] permissions) {
        LocatorActivity activity = this.activity;
        // The full country comes from the KEY_DEFAULT_COUNTRY_FULL preference, with "USA" passed
        // as its default value.
        activity.locateAndShow(AppUtils3.getStringPref(activity.context, "KEY_DEFAULT_COUNTRY_FULL", "USA"),
                AppUtils2.getDefaultCountryShort(activity.context));
    }

    @Override
    public void onPermissionsDenied(String[] permissions) {
        LocatorActivity activity = this.activity;
        // Makes the same call as on grant, so the outcome of the permission request doesn't change
        // which country is shown.
        activity.locateAndShow(AppUtils3.getStringPref(activity.context, "KEY_DEFAULT_COUNTRY_FULL", "USA"),
                AppUtils2.getDefaultCountryShort(activity.context));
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

    public void onConsentUpdated(FeedbackView feedbackView) {
    }

    @Override
    public void onRequestCancelled() {
        // Applies the default country only when the map exists and no location lookup runs.
        if (this.activity.googleMap != null && !this.activity.isLocating()) {
            // An empty array is enough because onPermissionsDenied ignores its argument.
            onPermissionsDenied(new String[0]);
        }
    }

    public void onEvent(AdError2 adError) {
    }
}
