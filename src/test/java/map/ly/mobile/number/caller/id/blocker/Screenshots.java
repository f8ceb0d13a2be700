/*
 * Turns an activity's window into a PNG file: the decor view is drawn onto a full-size bitmap,
 * which is compressed into a named file whose path is returned.
 */
package map.ly.mobile.number.caller.id.blocker;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Draws an activity's decor view into a Bitmap (needs @GraphicsMode(NATIVE)) and writes a PNG under target/. */
final class Screenshots {
  private Screenshots() {}

  static File save(Activity activity, String name) throws IOException {
    View root = activity.getWindow().getDecorView();
    // The size is the decor view's laid-out width and height, so the activity must be laid out
    // first; a zero size makes createBitmap throw.
    Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    File dir = new File(System.getProperty("screenshots.dir", "target/screenshots"));
    dir.mkdirs();
    // A repeated name overwrites the earlier picture.
    File out = new File(dir, name + ".png");
    try (FileOutputStream fos = new FileOutputStream(out)) {
      if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)) throw new IOException("compress failed");
    }
    return out;
  }
}
