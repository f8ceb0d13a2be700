/*
 * Bundles several unrelated callback and helper behaviours into one class: the `kind` number picks
 * which branch `describe` and `toString` take, and `target` holds the object each method casts to.
 * The one-argument constructor builds its own scratch target: an int[2] for kind 7, used by
 * `viewToJson`, and a 4-byte ByteBuffer otherwise, used by `updateDigest`. The two-argument
 * constructor wraps an object supplied by the caller. No method checks `kind` before casting
 * `target`, so calling a method that does not match the holder's target fails with a
 * ClassCastException.
 */
package map.mobile.number.caller.id.blocker;

import android.app.Activity;
import android.content.Intent;
import android.os.ParcelFileDescriptor;
import android.view.View;

import com.bumptech.glide.manager.SupportRequestManagerFragment;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import map.ly.mobile.number.caller.id.blocker.module.subscribe.SubsTrialActivity;

import org.json.JSONObject;

public final class AdInfoHolder implements AdResultListener, ActivityResultLauncher2, AdSourceDescriber, ChannelOpener, DigestUpdater, AdFlowCallback {
    /**
     * Used only by `describe` and `toString`. In `describe`, 5 means an InterstitialAdHolder and
     * any other value means an AdItem. In `toString`, 2 means a fragment, 5 an interstitial holder
     * and 6 an AdItem.
     */
    public final int kind;

    /**
     * Shared by every method, and each one casts it to the type it expects.
     */
    public final Object target;

    /**
     * Each ad listener callback in this class is empty, so the event is accepted and dropped.
     */
    @Override
    public void onAdEvent(FeedbackView feedbackView) {
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdImpression() {
    }

    @Override
    public void onAdShowed() {
    }

    @Override
    public void onLoadResult(AdError2 adError) {
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        ((Activity) target).startActivityForResult(intent, requestCode);
    }

    @Override
    public void refresh(boolean refreshOrNotgen) {
        ((SubsTrialActivity) target).openMainActivity();
    }

    @Override
    public String describe() {
        // Returns the mediation adapter class name of the loaded ad, or null when no ad is
        // present.
        switch (kind) {
            case 5:
                InterstitialAd interstitialAd = ((InterstitialAdHolder) target).interstitialAd;
                return interstitialAd != null ? interstitialAd.getResponseInfo().getMediationAdapterClassName() : null;
            default:
                AdItem adItem = (AdItem) target;
                return adItem.nativeAd != null && adItem.nativeAd.getResponseInfo() != null ? adItem.nativeAd.getResponseInfo().getMediationAdapterClassName() : null;
        }
    }

    public JSONObject viewToJson(View view) {
        if (view == null) return ViewRects.rectToJson(0, 0, 0, 0);
        int width = view.getWidth();
        int height = view.getHeight();
        // The shared int[2] is overwritten on each call, so calls on one holder reuse the same
        // array. For example, a 100x50 view at (10,20) gives rectToJson(10, 20, 100, 50).
        int[] mutableLocationOnScreen = ((int[]) target);
        view.getLocationOnScreen(mutableLocationOnScreen);
        return ViewRects.rectToJson(mutableLocationOnScreen[0], mutableLocationOnScreen[1], width, height);
    }

    @Override
    public FileChannel openChannel() throws IOException {
        ParcelFileDescriptor pfd = (ParcelFileDescriptor) target;
        // A stat size of -1 means the descriptor is not a regular file. It is closed before the
        // throw so the descriptor is not left open.
        if (pfd.getStatSize() == -1) {
            pfd.close();
            throw new IllegalArgumentException("Not a file: " + pfd);
        }

        // Closing this stream, or the channel taken from it, also closes the descriptor.
        FileInputStream is = new ParcelFileDescriptor.AutoCloseInputStream(pfd);

        FileChannel result = is.getChannel();

        return result;
    }

    @Override
    public void updateDigest(byte[] bytes, Object get, MessageDigest messageDigest) {
        Integer width = (Integer) get;
        // A null width adds nothing to the digest, not even `bytes`.
        if (width != null) {
            messageDigest.update(bytes);
            ByteBuffer buffer = (ByteBuffer) target;
            // The 4-byte buffer is shared across calls, so the lock keeps two threads from
            // interleaving. Resetting the position lets `putInt` write at the start again;
            // otherwise a second call would overflow. Width 256 adds the bytes 00 00 01 00, since
            // ByteBuffer is big-endian by default.
            synchronized (buffer) {
                ((Buffer) buffer).position(0);
                messageDigest.update(buffer.putInt(width).array());
            }
        }
    }

    public AdInfoHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 7:
                target = new int[2];
                break;
            default:
                target = ByteBuffer.allocate(4);
        }

    }

    public AdInfoHolder(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public String toString() {
        Object target = this.target;
        // Kind 5 falls back to an empty string when no interstitial is loaded. Kind 6 falls back
        // to decoded fixed text.
        switch (kind) {
            case 2:
                return super.toString() + "{fragment=" + (SupportRequestManagerFragment) target + "}";
            case 5:
                InterstitialAd interstitialAd = ((InterstitialAdHolder) target).interstitialAd;
                return interstitialAd != null ? interstitialAd.getResponseInfo()
                        .toString() : "";
            case 6:
                AdItem adItem = (AdItem) target;
                if (adItem.nativeAd != null && adItem.nativeAd.getResponseInfo() != null) {
                    return adItem.nativeAd.getResponseInfo().toString();
                }
                // Fallback text is stored XOR-encoded with a repeating key.
                byte[] encoded = {-23, -107, 62, -1, -120, -26, -4, 32, -34, -118, 37, -2, -99, -26, -18, 32, -1,
                        -109, 62, -7, -108, -95, -70, 32, -39, -109, 60, -27, -114, -24};
                byte[] key = {-36, -22, 64, -115, -63, -38, -42, 112};
                int encodedLength = encoded.length;
                int keyLength = key.length;
                int index = 0;
                int keyIndex = 0;
                // Byte i is XORed with key[i % 8]. The array literal is built afresh on every
                // call, so decoding it in place never compounds.
                while (index < encodedLength) {
                    if (keyIndex >= keyLength) {
                        keyIndex = 0;
                    }
                    encoded[index] ^= key[keyIndex];
                    index++;
                    keyIndex++;
                }
                Charset charset = StandardCharsets.UTF_8;
                return new String(encoded, charset);
            default:
                return super.toString();
        }
    }
}
