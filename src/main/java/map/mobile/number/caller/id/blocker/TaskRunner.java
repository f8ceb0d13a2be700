/*
 * Runnable that packs ten deferred calls into one class. action picks the call, and target and
 * argument are its two inputs, cast to the types that call needs. Most cases forward to static
 * helpers of ad SDKs. Case 0 reaches a private ViewTransition method by reflection, and case 8
 * reports a billing error string to the holder's current listener. A mismatch between action and
 * the stored objects' types shows up as ClassCastException only when run is called.
 */
package map.mobile.number.caller.id.blocker;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.motion.widget.ViewTransition;

import com.mbridge.msdk.config.component.wei.WeiCpt;
import com.vungle.ads.BidTokenCallback;
import com.vungle.ads.internal.BidTokenData;
import com.vungle.ads.internal.VungleInternal;
import com.vungle.ads.internal.ui.VungleWebClient;

public final class TaskRunner implements Runnable {
    public final int action;
    public final Object target;
    public final Object argument;

    public TaskRunner(int action, Object target, Object argument) {
        this.action = action;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                // The body of ViewTransition's tag lambda, which the library keeps private.
                try {
                    // getDeclaredMethod finds the private method, and setAccessible lifts the
                    // access check. Because argument is declared as Object, invoke wraps it as the
                    // single View[] parameter instead of spreading it.
                    java.lang.reflect.Method setTags = ViewTransition.class.getDeclaredMethod("lambda$applyTransition$0", View[].class);
                    setTags.setAccessible(true);
                    setTags.invoke(this.target, this.argument);
                } catch (ReflectiveOperationException e) {
                    // Any reflection failure, such as no method by that name, is rethrown as an
                    // unchecked exception.
                    throw new IllegalStateException(e);
                }
                return;
            case 1:
                // Hands the bid token data to its callback through the SDK's static helper.
                VungleInternal.a((BidTokenCallback) this.target, (BidTokenData) this.argument);
                return;
            case 2:
                VungleWebClient.k((VungleWebClient) this.target, (String) this.argument);
                return;
            case 3:
                WeiCpt.g((WeiCpt) this.target, (com.mbridge.msdk.config.component.wei.model.a_2) this.argument);
                return;
            case 4:
                com.mbridge.msdk.config.component.pipeline.a_2.c((com.mbridge.msdk.config.component.pipeline.a_2) this.target,
                        (com.mbridge.msdk.config.component.base.b) this.argument);
                return;
            case 5:
                com.mbridge.msdk.config.component.info.provider.subprovider.a_2.b((com.mbridge.msdk.config.component.info.provider.subprovider.a_2) this.target,
                        (Context) this.argument);
                return;
            case 6:
                com.mbridge.msdk.config.dynamic.utils.image.b.b((Bitmap[]) this.target, (ImageView) this.argument);
                return;
            case 7:
                com.mbridge.msdk.config.dynamic.utils.image.b.i((ImageView) this.target, (com.mbridge.msdk.video.dynview.shape.a_2) this.argument);
                return;
            case 8:
                // The listener is read when the task runs, not when it was created, and a null
                // listener means the error message goes nowhere.
                BillingCallback listener = ((BillingCallbackHolder) this.target).getListener();
                if (listener != null) {
                    listener.onBillingError((String) this.argument);
                }
                return;
            // Any action value not matched above, including a negative one, runs this call.
            default:
                com.mbridge.msdk.config.component.info.provider.subprovider.e.e((com.mbridge.msdk.config.component.info.provider.subprovider.e) this.target,
                        (Context) this.argument);
                return;
        }
    }
}
