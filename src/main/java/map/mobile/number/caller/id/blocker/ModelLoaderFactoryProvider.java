package map.mobile.number.caller.id.blocker;

import android.net.Uri;

/**
 * Makes the data fetcher of one local Uri for the Uri model loader.
 */
public interface ModelLoaderFactoryProvider {
    TaskHandle build(Uri uri);
}
