/*
 * A Runnable that hands a stored int to a target later. Type 0 reports the int as a font retrieval
 * failure reason. Any other type passes it to the street view activity's setBannerError with
 * false.
 */
package map.mobile.number.caller.id.blocker;

import androidx.core.content.res.ResourcesCompat;

import map.ly.mobile.number.caller.id.blocker.module.streetview.StreetViewActivity;

public final class DeferredCall implements Runnable {

    public final Object target;

    public final int value;

    /**
     * The arguments are target, value and type, in that order.
     */
    public DeferredCall(Object obj, int i, int i2) {
        this.type = i2;
        this.target = obj;
        this.value = i;
    }

    public final int type;

    @Override
    public final void run() {
        int i = this.value;
        Object obj = this.target;
        switch (type) {
            case 0:
                ((ResourcesCompat.FontCallback) obj).onFontRetrievalFailed(i);
                return;
            default: {
                int state = StreetViewActivity.state;
                ((StreetViewActivity) obj).setBannerError(i, false);
                return;
            }
        }
    }
}
