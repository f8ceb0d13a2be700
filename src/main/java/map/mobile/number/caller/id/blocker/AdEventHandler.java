/*
 * Reacts to the outcome of an ad load by moving forward a queue held on the controller it was
 * built with. Both advance and proceed follow the same path. The type field decides whether the
 * controller is cast to AdViewManager or BaseViewManager. If that manager's queue is empty, the
 * stored callback runs; otherwise the head entry is removed and handed to the manager along with
 * the same callback. Because the queue is shared with the manager, each success or failure
 * consumes at most one entry.
 */
package map.mobile.number.caller.id.blocker;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Routes ad results to a controller chosen by type: 0 means AdViewManager, any other value
 * means BaseViewManager.
 */
public final class AdEventHandler implements NativeAdListener {
    public final int type;
    public final BaseAdController controller;
    /**
     * Passed on unchanged with each dequeued entry, or run directly once the queue has nothing
     * left.
     */
    public final Runnable callback;

    /**
     * The controller must be an AdViewManager when i is 0 and a BaseViewManager otherwise, or the
     * casts in advance and proceed throw ClassCastException.
     */
    public AdEventHandler(BaseAdController obj, Runnable runnable, int i) {
        this.type = i;
        this.controller = obj;
        this.callback = runnable;
    }

    private final void firstNoOp() {
    }

    private final void secondNoOp() {
    }

    private final void thirdNoOp() {
    }

    private final void fourthNoOp() {
    }

    private final void fifthNoOp() {
    }

    private final void sixthNoOp() {
    }

    private final void seventhNoOp() {
    }

    private final void eighthNoOp() {
    }

    /**
     * Either branch throws a NullPointerException, so this handler never returns a value.
     */
    @Override
    public final ValueSupplier2 loadAd(List list) {
        switch (type) {
            case 0:
                throw null;
            default:
                throw null;
        }
    }

    /**
     * Called after a successful load; the view is ignored and the queue moves on to the next
     * request or to the callback.
     */
    @Override
    public final void advance(FeedbackView view) {
        Runnable callback = this.callback;
        BaseAdController controller = this.controller;
        switch (this.type) {
            case 0:
                {
                    AdViewManager primary = (AdViewManager) controller;
                    String tag = primary.className;
                    byte[] encoded = {58, 27, -93, 108, 13, 117, -116, 122, 48, 17, -62};
                    byte[] key = {85, 117, -30, 8, 65, 26, -19, 30};
                    int length = encoded.length;
                    int keyLength = key.length;
                    int index = 0;
                    int keyIndex = 0;
                    // XOR-decodes a message that is built but not used
                    while (index < length) {
                        // Wraps the key position: with an 11-byte array and an 8-byte key, index 8
                        // uses key[0] again and index 10 uses key[2].
                        if (keyIndex >= keyLength) {
                            keyIndex = 0;
                        }
                        encoded[index] ^= key[keyIndex];
                        index++;
                        keyIndex++;
                    }
                    Charset charset = StandardCharsets.UTF_8;
                    new String(encoded, charset);
                    // Checking for an empty queue first keeps remove(0) from running on an empty
                    // list. An empty queue ends the sequence by running the callback.
                    if (primary.pendingQueue.isEmpty()) {
                        callback.run();
                    } else {
                        // Removing the head here means each call consumes exactly one entry, and
                        // the cast assumes every queued item is a BaseSession.
                        primary.processAdRequest((BaseSession) primary.pendingQueue.remove(0), callback);
                    }
                    return;
                }
            default:
                {
                    BaseViewManager secondary = (BaseViewManager) controller;
                    String tag = secondary.className;
                    byte[] encoded = {58, 75, -105, 123, -101, 60, 79, -35, 48, 65, -10};
                    byte[] key = {85, 37, -42, 31, -41, 83, 46, -71};
                    int length = encoded.length;
                    int keyLength = key.length;
                    int index = 0;
                    int keyIndex = 0;
                    // XOR-decodes a message that is built but not used
                    while (index < length) {
                        if (keyIndex >= keyLength) {
                            keyIndex = 0;
                        }
                        encoded[index] ^= key[keyIndex];
                        index++;
                        keyIndex++;
                    }
                    Charset charset = StandardCharsets.UTF_8;
                    new String(encoded, charset);
                    // Same rule for the BaseViewManager's taskQueue: when it is empty the callback
                    // runs, otherwise the head entry is shown with the callback.
                    if (secondary.taskQueue.isEmpty()) {
                        callback.run();
                    } else {
                        secondary.showWithCallback(secondary.taskQueue.remove(0), callback);
                    }
                    return;
                }
        }
    }

    /**
     * A failed load follows the same path as advance, so one bad load still moves the queue on
     * rather than leaving later entries waiting.
     */
    @Override
    public final void proceed(AdError2 error) {
        Runnable callback = this.callback;
        BaseAdController controller = this.controller;
        switch (this.type) {
            case 0:
                {
                    AdViewManager primary = (AdViewManager) controller;
                    String tag = primary.className;
                    // This array is 17 bytes long, so the 8-byte key is cycled twice and key[0] is
                    // applied a third time to the last byte.
                    byte[] encoded = {-42, -87, -118, -119, -118, -79, 94, 6, -36, -93, -97, -126, -128, -65, 86, 14, -103};
                    byte[] key = {-71, -57, -53, -19, -52, -48, 55, 106};
                    int length = encoded.length;
                    int keyLength = key.length;
                    int index = 0;
                    int keyIndex = 0;
                    // XOR-decodes a message that is built but not used
                    while (index < length) {
                        if (keyIndex >= keyLength) {
                            keyIndex = 0;
                        }
                        encoded[index] ^= key[keyIndex];
                        index++;
                        keyIndex++;
                    }
                    Charset charset = StandardCharsets.UTF_8;
                    new String(encoded, charset);
                    if (primary.pendingQueue.isEmpty()) {
                        callback.run();
                    } else {
                        primary.processAdRequest((BaseSession) primary.pendingQueue.remove(0), callback);
                    }
                    return;
                }
            default:
                {
                    BaseViewManager secondary = (BaseViewManager) controller;
                    String tag = secondary.className;
                    byte[] encoded = {19, 28, -83, -15, 30, 126, -119, 111, 25, 22, -72, -6, 20, 112, -127, 103, 92};
                    byte[] key = {124, 114, -20, -107, 88, 31, -32, 3};
                    int length = encoded.length;
                    int keyLength = key.length;
                    int index = 0;
                    int keyIndex = 0;
                    // XOR-decodes a message that is built but not used
                    while (index < length) {
                        if (keyIndex >= keyLength) {
                            keyIndex = 0;
                        }
                        encoded[index] ^= key[keyIndex];
                        index++;
                        keyIndex++;
                    }
                    Charset charset = StandardCharsets.UTF_8;
                    new String(encoded, charset);
                    if (secondary.taskQueue.isEmpty()) {
                        callback.run();
                    } else {
                        secondary.showWithCallback(secondary.taskQueue.remove(0), callback);
                    }
                    return;
                }
        }
    }

    /**
     * Click, close, impression and open events change no state in this handler.
     */
    @Override
    public final void onAdClicked() {
        int type = this.type;
    }

    @Override
    public final void onAdClosed() {
        int type = this.type;
    }

    @Override
    public final void onAdImpression() {
        int type = this.type;
    }

    @Override
    public final void onAdOpened() {
        int type = this.type;
    }
}
