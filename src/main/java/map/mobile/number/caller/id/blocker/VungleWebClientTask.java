/*
 * Runnable that calls one static VungleWebClient method with the stored client and WebView when
 * run, chosen by the index fixed at construction.
 */
package map.mobile.number.caller.id.blocker;

import android.webkit.WebView;

import com.vungle.ads.internal.ui.VungleWebClient;

public final class VungleWebClientTask implements Runnable {

    public final int index;
    public final VungleWebClient client;
    public final WebView view;

    public VungleWebClientTask(VungleWebClient vungleWebClient, WebView webView, int n) {
        this.index = n;
        this.client = vungleWebClient;
        this.view = webView;
    }

    @Override
    public final void run() {
        // Index to method: 0 calls a, 1 calls f, 2 calls d, 3 calls j, 4 calls i, 5 calls h, and 6
        // or any other value, negative included, calls g; for example, index 9 behaves exactly
        // like index 6.
        switch (this.index) {
            default: {
                VungleWebClient.g(this.client, this.view);
                break;
            }
            case 6: {
                VungleWebClient.g(this.client, this.view);
                break;
            }
            case 5: {
                VungleWebClient.h(this.client, this.view);
                break;
            }
            case 4: {
                VungleWebClient.i(this.client, this.view);
                break;
            }
            case 3: {
                VungleWebClient.j(this.client, this.view);
                break;
            }
            case 2: {
                VungleWebClient.d(this.client, this.view);
                break;
            }
            case 1: {
                VungleWebClient.f(this.client, this.view);
                break;
            }
            case 0: {
                VungleWebClient.a(this.client, this.view);
            }
        }
    }
}
