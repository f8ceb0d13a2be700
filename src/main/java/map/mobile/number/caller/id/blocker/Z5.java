/*
 * Declares five methods: two take width, height and Bitmap.Config and return a Bitmap.
 */
package map.mobile.number.caller.id.blocker;

import android.graphics.Bitmap;

public interface Z5 {
    Bitmap a(int width, int height, Bitmap.Config config);

    void b(Bitmap bitmap);

    void g(int level);

    void h();

    Bitmap j(int width, int height, Bitmap.Config config);
}
