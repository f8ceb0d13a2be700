/*
 * Runnable for NativeAdController. Mode 0 shows one ad once, while any other mode refreshes the ad
 * by reposting itself on the controller's handler. Both modes first check that the ad container is
 * still alive and release the controller when it is not, which ends any refresh loop.
 */
package map.mobile.number.caller.id.blocker;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class ScheduledRunnable implements Runnable {
  public final int mode;
  public final NativeAdController owner;

  public ScheduledRunnable(NativeAdController nativeAdController, int i) {
    this.mode = i;
    this.owner = nativeAdController;
  }

  @Override
  public final void run() {
    switch (this.mode) {
      case 0:
        NativeAdController nativeAdController = this.owner;
        if (nativeAdController.isContainerAlive()) {
          // When pickAd finds no ad, this mode does nothing more and nothing is rescheduled.
          AdItem pickAd = NativeAdController.pickAd(nativeAdController);
          if (pickAd != null) {
            NativeAdController.bindAd(nativeAdController, pickAd, nativeAdController.slot);
            pickAd.shownCount++;
            nativeAdController.skipRetry = true;
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return;
          }
          return;
        }
        nativeAdController.release();
        return;
      default:
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        NativeAdController nativeAdController2 = this.owner;
        int i = nativeAdController2.currentIndex;
        if (nativeAdController2.isContainerAlive()) {
          AdItem pickAd2 = NativeAdController.pickAd(nativeAdController2);
          if (pickAd2 != null) {
            // Without an ad, binding is skipped but the next tick is still scheduled.
            NativeAdController.bindAd(nativeAdController2, pickAd2, nativeAdController2.slot);
          }
          // With no handler, the loop stops after this tick.
          if (nativeAdController2.handler != null) {
            long delay = nativeAdController2.cacheTime;
            // The delay is cacheTime if positive, otherwise the refresh interval from the
            // AdManager settings, otherwise 15000 ms. For example, cacheTime 0 with
            // refreshInterval 30000 gives 30000, and refreshInterval 0 gives 15000.
            if (delay <= 0) {
              try {
                AppRunner.Companion.getClass();
                delay = AdManager.instance.getAdSettings().refreshInterval;
                if (delay <= 0) {
                  delay = 15000;
                }
              } catch (Exception e) {
                byte[] data = {};
                byte[] key = {};
                int index = 0;
                int keyIndex = 0;
                while (index < data.length) {
                  if (keyIndex >= 8) {
                    keyIndex = 0;
                  }
                  data[index] = (byte) (data[index] ^ key[keyIndex]);
                  index++;
                  keyIndex++;
                }
                Charset charset = StandardCharsets.UTF_8;
                new String(data, charset);
                // Any exception while reading the settings also falls back to 15000 ms.
                delay = 15000;
              }
            }
            nativeAdController2.handler.postDelayed(this, delay);
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return;
          }
          return;
        }
        // The container is gone, so the controller is released and this runnable is not reposted.
        nativeAdController2.release();
        return;
    }
  }
}
