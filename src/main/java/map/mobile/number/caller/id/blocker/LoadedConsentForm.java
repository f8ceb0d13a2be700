package map.mobile.number.caller.id.blocker;

/** A user-consent form that has finished loading and is ready to be shown. */
public interface LoadedConsentForm {
}
