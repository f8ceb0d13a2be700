/*
 * Adapts a Unity Ads BannerView to the TimedAd and BannerAdView contracts. The bannerView field is
 * the only state. getPlacementId and getAdView read it, and destroy releases the view and nulls
 * the field, so both return null before a view is set and after destroy. describe and getListener
 * return null, and refresh has an empty body.
 */
package map.mobile.number.caller.id.blocker;

import android.view.ViewGroup;

import com.unity3d.services.banners.BannerView;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class BannerAdWrapper extends TimedAd implements BannerAdView {
   public BannerView bannerView;

   static {
      // Decodes an obfuscated string; the result is not used.
      byte[] data = {100, -14, -95, 82, 108, 119, -22, -102, 95, -7, -70, 103, 113};
      byte[] key = {49, -100, -56, 38, 21, 53, -117, -12};
      int index = 0;
      int keyIndex = 0;
      while (index < 13) {
         // Wraps keyIndex back to 0 after the eighth key byte, so the eight-byte key repeats
         // across all thirteen data bytes.
         if (keyIndex >= 8) {
            keyIndex = 0;
         }
         data[index] ^= key[keyIndex];
         index++;
         keyIndex++;
      }
      Charset charset = StandardCharsets.UTF_8;
      new String(data, charset);
   }

   @Override
   public final void recordTimestamp() {
      System.currentTimeMillis();
   }

   @Override
   public final String getPlacementId() {
      BannerView view = this.bannerView;
      // Returns null before a view is attached or after destroy has cleared the field.
      if (view != null) {
         return view.getPlacementId();
      }
      return null;
   }

   @Override
   public final AdDescription describe() {
      return null;
   }

   @Override
   public final void loadAd(AdLoadListener listener) {
      // Decodes an obfuscated string; the result is not used.
      byte[] data = {77, 12, -55, 117, -53, -32, 62, 83, 86, 66, -50, 110, -58, -32, 46, 87, 76, 66, -48, 96, -53, -83,
            56, 92, 76, 66, -59, 119, -41, -82, 41, 18, 84, 11, -45, 117, -41, -82, 56, 64};
      byte[] key = {56, 98, -96, 1, -78, -64, 93, 50};
      int length = data.length;
      int keyLength = key.length;
      int index = 0;
      int keyIndex = 0;
      while (index < length) {
         // Wraps the key index at the key length so the key repeats over the whole data array,
         // XORing each data byte in place.
         if (keyIndex >= keyLength) {
            keyIndex = 0;
         }
         data[index] ^= key[keyIndex];
         index++;
         keyIndex++;
      }
      Charset charset = StandardCharsets.UTF_8;
      new String(data, charset);
   }

   @Override
   public final void refresh() {
   }

   @Override
   public final AdLoadListener getListener() {
      // Decodes an obfuscated string; the result is not used.
      byte[] data = {108, 115, 50, -67, -57, 101, -25, -9, 119, 61, 53, -90, -54, 101, -29, -13, 109, 61, 43, -88, -57,
            40, -31, -8, 109, 61, 62, -65, -37, 43, -16, -74, 117, 116, 40, -67, -37, 43, -31, -28};
      byte[] key = {25, 29, 91, -55, -66, 69, -124, -106};
      int length = data.length;
      int keyLength = key.length;
      int index = 0;
      int keyIndex = 0;
      while (index < length) {
         if (keyIndex >= keyLength) {
            keyIndex = 0;
         }
         data[index] ^= key[keyIndex];
         index++;
         keyIndex++;
      }
      Charset charset = StandardCharsets.UTF_8;
      new String(data, charset);
      return null;
   }

   @Override
   public final void destroy() {
      BannerView view = this.bannerView;
      // A second destroy finds the field already null and does nothing.
      if (view != null) {
         view.destroy();
         // Dropping the reference makes getAdView and getPlacementId return null from now on.
         this.bannerView = null;
      }
   }

   @Override
   public final ViewGroup getAdView() {
      // BannerView is itself a ViewGroup, so the field is returned directly, and it is null once
      // destroyed.
      return this.bannerView;
   }
}
