package map.mobile.number.caller.id.blocker;

import android.graphics.ImageDecoder;

/** Sets an image decode's target size to the requested width and height once its header is read. */
public final class SizeAdjustingHeaderListener implements ImageDecoder.OnHeaderDecodedListener {
    public final int width;
    public final int height;
    public final com.bumptech.glide.load.Options options;

    public SizeAdjustingHeaderListener(int width, int height, com.bumptech.glide.load.Options options) {
        this.width = width;
        this.height = height;
        this.options = options;
    }

    @Override
    public void onHeaderDecoded(ImageDecoder decoder, ImageDecoder.ImageInfo info, ImageDecoder.Source source) {
        // Glide's SIZE_ORIGINAL (Integer.MIN_VALUE) and other non-positive sizes keep the image's own size.
        if (this.width > 0 && this.height > 0) {
            decoder.setTargetSize(this.width, this.height);
        }
    }
}
