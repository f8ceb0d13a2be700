package map.mobile.number.caller.id.blocker

import android.content.Context
import android.content.SharedPreferences

/** Lazy openers of the Facebook SDK's preference files. */
object PreferenceInitializers {
    /** The app link info file: campaign ids, click id and inbound url of the last app link. */
    @JvmField
    val sharedPreferences: () -> SharedPreferences = {
        com.facebook.A.a().getSharedPreferences("com.facebook.sdk.APPLINK_INFO", Context.MODE_PRIVATE)
    }
}
