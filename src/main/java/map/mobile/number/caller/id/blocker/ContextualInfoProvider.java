/*
 * One class serving several roles chosen by kind, with a single untyped payload whose type depends
 * on the role. The payload is an int[2] for screen locations, a ContentResolver for URI fetching,
 * an AudioManager for volumes, an AppOpenAdAdapter for ad descriptions, and a String for kind 0
 * text. Callers must pair each method with the matching payload, because a mismatch throws
 * ClassCastException at the cast.
 */
package map.mobile.number.caller.id.blocker;

import android.app.UiModeManager;
import android.content.ContentResolver;
import android.media.AudioManager;
import android.net.Uri;
import android.view.View;

import com.google.android.gms.ads.appopen.AppOpenAd;

import org.json.JSONException;
import org.json.JSONObject;

public final class ContextualInfoProvider implements ModelLoaderFactory, ModelLoaderFactoryProvider, Describable {
    public Object payload;
    public final int kind;

    public ContextualInfoProvider(final int kind) {
        this.kind = kind;
        // Only kind 5 allocates its own payload: the two-slot array that getViewInfo reuses for
        // getLocationOnScreen. Other kinds built with this constructor start with a null payload.
        switch (kind) {
            case 5: {
                final int n = 2;
                this.payload = new int[n];
                return;
            }
        }
    }

    @Override
    public Decoder build(final MultiModelLoaderFactory multiModelLoaderFactory) {
        return new UriModelLoader2(this);
    }

    @Override
    public TaskHandle build(final Uri uri) {
        return new UriDataFetcher((ContentResolver) this.payload, uri, 0);
    }

    public JSONObject getViewInfo(final View view) {
        switch (this.kind) {
            default: {
                JSONObject a;
                // A null view yields an all-zero rectangle instead of failing.
                if (view == null) {
                    final int n = 0;
                    a = ViewRects.rectToJson(n, n, n, n);
                } else {
                    final int width = view.getWidth();
                    final int height = view.getHeight();
                    final int[] array = (int[])this.payload;
                    // Writes the view's on-screen x and y into the payload array in place. The
                    // same array is reused on every call rather than allocated per call.
                    view.getLocationOnScreen(array);
                    a = ViewRects.rectToJson(array[0], array[1], width, height);
                }
                return a;
            }
            case 4: {
                final JSONObject a2 = ViewRects.rectToJson(0, 0, 0, 0);
                final UiModeManager uiModeManager = SystemUtilsKt.uiModeManager;
                int n2 = 2;
                if (uiModeManager != null) {
                    final int currentModeType = uiModeManager.getCurrentModeType();
                    // Only mode type 4, the television mode type, replaces the default of 2 with
                    // AppUtils5.version. A missing UiModeManager keeps the default.
                    if (currentModeType != 1 && currentModeType == 4) {
                        n2 = AppUtils5.version;
                    }
                }
                boolean b = false;
                Label_0146: {
                    // A table entry of 1 sets noOutputDevice to true, and any other entry gives
                    // false.
                    switch (ModeTypeMapping.table[PriceFormatter.ordinalOf(n2)]) {
                        default: {
                            b = false;
                            break Label_0146;
                        }
                        case 1: {
                            b = true;
                            break Label_0146;
                        }
                    }
                }
                try {
                    a2.put("noOutputDevice", b);
                    return a2;
                }
                catch (JSONException ex) {
                    return a2;
                }
            }
        }
    }

    public int getStreamVolume(final int n) {
        // Returns -1 when no AudioManager is held.
        int streamVolume = -1;
        final AudioManager audioManager = (AudioManager)this.payload;
        if (audioManager != null) {
            streamVolume = audioManager.getStreamVolume(n);
        }
        return streamVolume;
    }

    @Override
    public String describe() {
        final AppOpenAdAdapter appOpenAdAdapter = (AppOpenAdAdapter)this.payload;
        final AppOpenAd appOpenAd = appOpenAdAdapter.appOpenAd;
        if (appOpenAd != null) {
            // Returns null when the adapter holds no app open ad.
            return appOpenAd.getResponseInfo().getMediationAdapterClassName();
        }
        return null;
    }

    @Override
    public String toString() {
        switch (this.kind) {
            default: {
                return super.toString();
            }
            case 3: {
                final AppOpenAdAdapter appOpenAdAdapter = (AppOpenAdAdapter)this.payload;
                final AppOpenAd appOpenAd = appOpenAdAdapter.appOpenAd;
                String string = "";
                // With no ad held, the initial string is returned unchanged.
                if (appOpenAd != null) {
                    string = appOpenAd.getResponseInfo().toString();
                }
                return string;
            }
            case 0: {
                return PriceFormatter.wrap(new StringBuilder("<"), (String)this.payload, '>');
            }
        }
    }

    public ContextualInfoProvider(final Object payload, final int kind) {
        this.kind = kind;
        this.payload = payload;
    }
}
