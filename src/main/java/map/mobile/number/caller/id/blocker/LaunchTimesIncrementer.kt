/*
 * Raises a launch counter kept in the app's private "<packageName>.PrefHelperV2" preferences and
 * passes the new count to LaunchTimesUiTask on the main thread. The launcher calls invoke with a
 * completion. invoke then starts run as a coroutine.
 */
package map.mobile.number.caller.id.blocker

import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import map.ly.mobile.number.caller.id.blocker.module.selectlanguage.LangSelectActivity

class LaunchTimesIncrementer constructor(
    private val activity: LangSelectActivity,
    @Suppress("UNUSED_PARAMETER") completion: Any?
) : (Continuation<kotlin.Unit>) -> Any? {
    /** Runs as a launched block: the launcher hands in the completion. */
    override fun invoke(completion: Continuation<kotlin.Unit>): Any? {
        val block: suspend () -> kotlin.Unit = { run() }
        // Runs on the calling thread until the first suspension, and returns COROUTINE_SUSPENDED
        // if withContext suspends.
        return block.startCoroutineUninterceptedOrReturn(completion)
    }

    suspend fun run() {
        val context: Context = activity.context

        val sharedPreferences: SharedPreferences = context.getSharedPreferences("${context.packageName}.PrefHelperV2", Context.MODE_PRIVATE)

        // A missing key counts as zero, so the first launch stores 1.
        val launchTimes = if (sharedPreferences.contains("PREF_KEY_LAUNCH_TIMES")) {
            sharedPreferences.getLong("PREF_KEY_LAUNCH_TIMES", 0L)
        } else {
            0L
        }

        val launchTimesCounter =
            launchTimes + 1

        val context2: Context = activity.context
        val editor = context2.getSharedPreferences("${context2.packageName}.PrefHelperV2", Context.MODE_PRIVATE).edit()
        editor.putLong("PREF_KEY_LAUNCH_TIMES", launchTimesCounter)
        // commit writes synchronously, so the new count is stored before the main-thread task gets
        // it.
        editor.commit()
        // Hand the new count over to the main thread
        withContext(Dispatchers.Main) { LaunchTimesUiTask(launchTimesCounter, activity)() }
    }
}
