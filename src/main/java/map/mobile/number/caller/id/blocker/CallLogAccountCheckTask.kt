package map.mobile.number.caller.id.blocker

import android.text.TextUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import map.ly.mobile.number.caller.id.blocker.module.calllog.numbercalllog.NumberCallLogActivity

class CallLogAccountCheckTask(private val activity: NumberCallLogActivity) {
    suspend fun run() {
        val accountString = FlowUtils.getStringPref(activity.mActivity, "account", "")
        val isLoggedIn = !TextUtils.isEmpty(accountString)

        // The preference is read on the caller's dispatcher; only opening the next screen switches to Main.
        withContext(Dispatchers.Main) {
            JsonWriter(activity, isLoggedIn).openNextScreen(isLoggedIn)
        }
    }
}
