package map.mobile.number.caller.id.blocker

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import map.ly.mobile.number.caller.id.blocker.module.subscribe.SubsRetentionActivity

class DelayedRetentionLoader(
    private val activity: SubsRetentionActivity
) {
    suspend operator fun invoke() {
        // Waits 2000 ms, then runs the fade-in on the main thread.
        delay(2000L)
        withContext(Dispatchers.Main) { SubsRetentionFadeIn(activity)() }
    }
}
