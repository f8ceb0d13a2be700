// Stand-in for com.mbridge.msdk.config.dynamic.utils.image.b (Mintegral SDK, not served): only the members the code calls.
package com.mbridge.msdk.config.dynamic.utils.image;

import android.graphics.Bitmap;
import android.widget.ImageView;

/** Stand-in for Mintegral's image helper: puts bitmaps in image views. */
public class b {
    public static void b(Bitmap[] bitmaps, ImageView view) {
        if (bitmaps != null && bitmaps.length > 0) view.setImageBitmap(bitmaps[0]);
    }

    public static void e(Bitmap bitmap, ImageView view) {
        view.setImageBitmap(bitmap);
    }

    public static void f(Bitmap bitmap, ImageView view) {
        view.setImageBitmap(bitmap);
    }

    public static void h(Bitmap bitmap, ImageView view) {
        view.setImageBitmap(bitmap);
    }

    public static void i(ImageView view, com.mbridge.msdk.video.dynview.shape.a_2 shape) {
    }

    public static void j(Bitmap bitmap, ImageView view) {
        view.setImageBitmap(bitmap);
    }
}
