/*
 * Adapts an AdMob app-open ad to the listener interface. The unit id is always read from the
 * wrapped AdMob ad. A second ad object, set through setAd, is held separately and returned by
 * getAd.
 */
package map.mobile.number.caller.id.blocker;

import com.google.android.gms.ads.appopen.AppOpenAd;

import java.nio.charset.StandardCharsets;

public final class AppOpenAdAdapter implements ExtendedKlListener {
    /**
     * Only setAd assigns this field, and it casts its argument, so passing any other
     * ExtendedDmMarker throws ClassCastException.
     */
    public com.facebook.x facebookAd;

    public final AppOpenAd appOpenAd;

    public AppOpenAdAdapter(AppOpenAd admobAppOpenAd) {
        this.appOpenAd = admobAppOpenAd;
    }

    @Override
    public final void setAd(ExtendedDmMarker ad) {
        facebookAd = (com.facebook.x) ad;
    }

    @Override
    public final ExtendedDmMarker getAd() {
        return facebookAd;
    }

    @Override
    public final String getUnitId() {
        AppOpenAd appOpenAd = this.appOpenAd;
        // Returns null instead of throwing when the adapter was built without an ad.
        return appOpenAd != null ? appOpenAd.getAdUnitId() : null;
    }

    @Override
    public final void touch() {
        long currentTimeMillis = System.currentTimeMillis();
    }

    @Override
    public final void dismiss() {
    }

    @Override
    public final Describable describe() {
        // Each call builds a new provider that wraps this adapter in mode 3.
        return new ContextualInfoProvider(this, 3);
    }

    static {
        byte[] decoded = {-101, 126, -57, 104, -28, -16, 41, -86, -107, 106, -49, 105, -57, -43};
        byte[] key = {-38, 26, -86, 7, -122, -79, 89, -38};
        for (int i = 0, j = 0; i < decoded.length; i++, j++) {
            if (j >= key.length) {
                j = 0;
            }
            decoded[i] ^= key[j];
        }
        new String(decoded, StandardCharsets.UTF_8);
    }
}
