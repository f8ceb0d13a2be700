package map.mobile.number.caller.id.blocker;

/**
 * Declares only a success callback; no failure callback is part of this interface.
 */
public interface ConsentFormLoadListener {

    /**
     * Called when the consent form has been loaded successfully.
     *
     * @param consentForm the consent form that has been loaded
     */
    void onConsentFormLoadSuccess(LoadedConsentForm consentForm);
}
