/*
 * Receives a finished Bitmap with its Glide transition, or notice that it was cleared.
 */
package map.mobile.number.caller.id.blocker;

import android.graphics.Bitmap;

public interface BitmapCallback {
   void onBitmapReady(Bitmap bitmap, com.bumptech.glide.request.transition.Transition transition);

   void onCleared();
}
