/*
 * Receives the raw Bundle reply to an external-offer availability check and turns it into a
 * BillingResult for the app's listener. The listener is called exactly once per zza call, whether
 * or not the reply is usable. Failures are also recorded through BillingLogger, together with the
 * request code stored at construction. That code is passed along unchanged.
 */
package map.mobile.number.caller.id.blocker;

import android.os.Bundle;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ExternalOfferAvailabilityListener;
import com.android.billingclient.api.zzdc;
import com.google.android.gms.internal.play_billing.zzan;
import com.google.android.gms.internal.play_billing.zzc;
import com.google.android.gms.internal.play_billing.zzjs;
import com.google.android.gms.internal.play_billing.zzjz;

public final class ExternalOfferCallback extends zzan {
    public final ExternalOfferAvailabilityListener listener;
    public final BillingLogger logger;
    public final int requestCode;

    public ExternalOfferCallback(ExternalOfferAvailabilityListener externalOfferAvailabilityListener, BillingLogger adKey, int i) {
        this.listener = externalOfferAvailabilityListener;
        this.logger = adKey;
        this.requestCode = i;
    }

    @Override
    public final void zza(Bundle bundle) {
        BillingLogger adKey;
        ExternalOfferAvailabilityListener externalOfferAvailabilityListener = this.listener;
        int i = this.requestCode;
        adKey = this.logger;
        // A null bundle is treated as an internal error: a result with response code 6 and a fixed
        // message is logged and then delivered to the listener.
        if (bundle == null) {
            zzjs nullBundleReason = zzjs.zzaD;
            BillingResult billingResult = BillingResult.newBuilder().setResponseCode(6).setDebugMessage("An internal error occurred.").build();
            adKey.logEvent(zzdc.zzb(nullBundleReason, 23, billingResult, null, zzjz.zza), i);
            externalOfferAvailabilityListener.onExternalOfferAvailabilityResponse(billingResult);
            return;
        }
        // Both the response code and the debug message come from the bundle. A non-zero code
        // counts as a failure and is written to the log and to the event logger, but it is still
        // passed to the listener.
        int responseCode = zzc.zzb(bundle, "BillingClient");
        BillingResult billingResult = BillingResult.newBuilder().setResponseCode(responseCode).setDebugMessage(zzc.zzj(bundle, "BillingClient")).build();
        if (responseCode != 0) {
            zzc.zzn("BillingClient", "isExternalOfferAvailableAsync() failed. Response code: " + responseCode);
            zzjs receivedReason = zzjs.zzw;
            adKey.logEvent(zzdc.zzb(receivedReason, 23, billingResult, null, zzjz.zza), i);
        }
        externalOfferAvailabilityListener.onExternalOfferAvailabilityResponse(billingResult);
    }
}
