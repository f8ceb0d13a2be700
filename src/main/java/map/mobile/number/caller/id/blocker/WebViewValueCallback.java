/*
 * Forwards each value a WebView delivers to WeiCpt.h after casting it to a String.
 */
package map.mobile.number.caller.id.blocker;

import android.webkit.ValueCallback;

import com.mbridge.msdk.config.component.wei.WeiCpt;

public final class WebViewValueCallback implements ValueCallback {
   @Override
   public final void onReceiveValue(Object value) {
      WeiCpt.h((String) value);
   }
}
