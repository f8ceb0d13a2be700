package map.mobile.number.caller.id.blocker;

import android.view.ViewGroup;

import androidx.activity.ComponentActivity;

/** The native ad loader as the screens' native ad requests reach it (NativeAdLoader). */
public interface AdLoaderApi {
    /** Shows the native ad of adUnit in adContainer, reporting to eventListener. */
    void loadAdForActivity(ComponentActivity activity, ViewGroup adContainer, AdUnit adUnit, String slotId, CallbackAdapter callbackAdapter, AdCallback eventListener);
}
