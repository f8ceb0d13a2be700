/*
 * Relays full-screen ad events from the Google Mobile Ads SDK to an AdListener3 and keeps the
 * shared AdLoaderBase state in step. Showing sets AdLoaderBase.loading true, while a dismissal or
 * a failure to show sets it false. Each of these three events may pass loadState to the ad's
 * handleResult. Depending on loadState.state, a fresh ad is fetched for the same ad unit: state 2
 * reloads as soon as the ad shows, and state 1 reloads after it is dismissed or fails. The shown
 * flag lets the dismissal work run at most once.
 */
package map.mobile.number.caller.id.blocker;

import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import java.lang.ref.WeakReference;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

public final class FullScreenAdCallback extends FullScreenContentCallback {
    public final AdLoaderBase ad;
    public final AdListener3 listener;
    /**
     * Set by the first dismissal. Once it is true, later dismissal callbacks skip all state
     * changes and listener calls.
     */
    public final AtomicBoolean shown;
    public final DialogEntry loadState;
    /**
     * Held weakly so this callback does not keep the Context alive. If the Context has been
     * collected, no reload is fetched.
     */
    public final WeakReference contextRef;

    public FullScreenAdCallback(AdLoaderBase adLoaderBase, AdListener3 adListener3, AtomicBoolean atomicBoolean, DialogEntry dialogEntry, WeakReference weakReference) {
        super();
        this.ad = adLoaderBase;
        this.listener = adListener3;
        this.shown = atomicBoolean;
        this.loadState = dialogEntry;
        this.contextRef = weakReference;
    }

    @Override
    public final void onAdClicked() {
        String string = this.ad.className;
        byte[] data = {};
        byte[] key = {};
        int i = 0;
        int j = 0;
        while (i < data.length) {
            if (j >= 8) {
                j = 0;
            }
            data[i] ^= key[j];
            i++;
            j++;
        }
        Charset charset = StandardCharsets.UTF_8;
        new String(data, charset);
        this.listener.onAdClicked();
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        String string = this.ad.className;
        StringDecoder.decode(new byte[0], new byte[0]);
        // compareAndSet lets only the first dismissal run this block, even if dismissal is
        // reported again through the same flag.
        if (this.shown.compareAndSet(false, true)) {
            // Ad types 0, 1 and 2 record the dismissal time in the static lastLoadTime; other
            // types leave it unchanged.
            if (this.ad.getAdType() == 0 || this.ad.getAdType() == 1 || this.ad.getAdType() == 2) {
                AdLoaderBase.lastLoadTime = System.currentTimeMillis();
            }
            AdLoaderBase.loading = false;
            this.ad.getTask().getClass();
            DialogEntry entry = this.loadState;
            // State 2 was already passed to handleResult when the ad showed, so it is not handed
            // over a second time here.
            if (entry.state != 2) {
                this.ad.handleResult(entry);
            }
            // State 1 reloads only after the ad is gone, using the saved ad unit and visible flag.
            // A null context or null ad unit skips the reload.
            if (entry.state == 1) {
                Context context = (Context) this.contextRef.get();
                AdKey2 adKey = (AdKey2) entry.adUnit;
                boolean visible = entry.visible;
                if (context != null && adKey != null) {
                    this.ad.fetchAd(context, this.ad.createRequest(adKey, visible), null);
                }
            }
            // onAdClosed comes before onAdDismissed(true). The true marks a normal close, as
            // opposed to the false sent when showing fails.
            this.listener.onAdClosed();
            this.listener.onAdDismissed(true);
            return;
        }
        StringDecoder.decode(new byte[0], new byte[0]);
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        String string = this.ad.className;
        byte[] data = {};
        byte[] key = {};
        int i = 0;
        int j = 0;
        while (i < data.length) {
            if (j >= 8) {
                j = 0;
            }
            data[i] ^= key[j];
            i++;
            j++;
        }
        Charset charset = StandardCharsets.UTF_8;
        new String(data, charset);
        AdLoaderBase.loading = false;
        // Unlike dismissal, no shown guard or state check applies here: every failure resets
        // loading and calls handleResult.
        this.ad.handleResult(this.loadState);
        AdError2 failure = null;
        if (this.loadState.state == 1) {
            Context context = (Context) this.contextRef.get();
            AdKey2 adKey = (AdKey2) this.loadState.adUnit;
            boolean visible = this.loadState.visible;
            if (context != null && adKey != null) {
                this.ad.fetchAd(context, this.ad.createRequest(adKey, visible), null);
            }
        }
        // The listener gets a new AdError2 when the SDK supplied an error, and null otherwise.
        if (adError != null) {
            adError.getCode();
            failure = new AdError2();
        }
        this.listener.onShowFailed(failure);
        this.listener.onAdDismissed(false);
    }

    @Override
    public final void onAdImpression() {
        String string = this.ad.className;
        byte[] data = {};
        byte[] key = {};
        int i = 0;
        int j = 0;
        while (i < data.length) {
            if (j >= 8) {
                j = 0;
            }
            data[i] ^= key[j];
            i++;
            j++;
        }
        Charset charset = StandardCharsets.UTF_8;
        new String(data, charset);
        this.listener.onAdImpression();
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        String string = this.ad.className;
        byte[] data = {};
        byte[] key = {};
        int i = 0;
        int j = 0;
        while (i < data.length) {
            if (j >= 8) {
                j = 0;
            }
            data[i] ^= key[j];
            i++;
            j++;
        }
        Charset charset = StandardCharsets.UTF_8;
        new String(data, charset);
        // Marks an ad as on screen in the static flag; a dismissal or a show failure clears it.
        AdLoaderBase.loading = true;
        this.ad.getTask().getClass();
        this.listener.onAdShowed();
        this.ad.handleResult(this.loadState);
        // State 2 starts loading the next ad while this one is still showing, unlike state 1,
        // which waits for dismissal or failure.
        if (this.loadState.state == 2) {
            Context context = (Context) this.contextRef.get();
            AdKey2 adKey = (AdKey2) this.loadState.adUnit;
            boolean visible = this.loadState.visible;
            if (context != null && adKey != null) {
                this.ad.fetchAd(context, this.ad.createRequest(adKey, visible), null);
            }
        }
    }
}
