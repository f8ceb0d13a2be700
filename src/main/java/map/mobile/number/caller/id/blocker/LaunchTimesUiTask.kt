package map.mobile.number.caller.id.blocker

import android.content.Intent
import map.ly.mobile.number.caller.id.blocker.module.permission.PermissionActivity
import map.ly.mobile.number.caller.id.blocker.module.selectlanguage.LangSelectActivity

/** Moves the first-run flow on from the language page to the permission page once the launch count is stored. */
class LaunchTimesUiTask(val launchTimes: Long, private val activity: LangSelectActivity) {
    operator fun invoke() {
        activity.startActivity(Intent(activity, PermissionActivity::class.java))
        activity.finish()
    }
}
