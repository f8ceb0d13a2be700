// Stand-in for com.vungle.ads.internal.load.DefaultAdLoader$fetchAdMetadata$1 (Vungle (Liftoff) SDK, not served): only the members the code calls.
package com.vungle.ads.internal.load;

import com.vungle.ads.internal.model.Placement;
import com.vungle.ads.internal.network.Response;

/** Stand-in for the metadata callback of Vungle's default loader: only its lambda's body. */
public class DefaultAdLoader$fetchAdMetadata$1 {
    public static void b(DefaultAdLoader loader, Placement placement, Response response) {
    }
}
