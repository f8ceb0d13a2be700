package map.mobile.number.caller.id.blocker;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.File;

/** Shows a local referral-ad picture: an image file, or a drawable of the app named by the path. */
public final class ImageLoader {
    private ImageLoader() {
    }

    public static void load(String path, ImageView view) {
        if (path == null || view == null) {
            return;
        }
        if (new File(path).isFile()) {
            view.setImageBitmap(BitmapFactory.decodeFile(path));
            return;
        }
        Context context = view.getContext();
        int id = context.getResources().getIdentifier(path, "drawable", context.getPackageName());
        if (id != 0) {
            view.setImageResource(id);
        }
    }
}
