package map.mobile.number.caller.id.blocker;

/**
 * A loaded full-screen ad as the ad callbacks hand it on (AppOpenAdAdapter): the ad object it
 * carries, its unit id, and touch and dismiss.
 */
public interface ExtendedKlListener extends FeedbackView {
    void setAd(ExtendedDmMarker ad);

    ExtendedDmMarker getAd();

    String getUnitId();

    void touch();

    void dismiss();
}
