/*
 * A final WebView subclass whose only constructor takes a Context.
 */
package map.mobile.number.caller.id.blocker;

import android.content.Context;
import android.webkit.WebView;

public final class AppWebView extends WebView {
    public AppWebView(Context context) {
        super(context);
    }
}
