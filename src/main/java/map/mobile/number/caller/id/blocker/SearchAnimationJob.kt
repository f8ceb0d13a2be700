/*
 * Waits a fixed time for the number search animation, then passes the view, the activity and the
 * view's binding to the view's layout-deferred runner on the main thread.
 */
package map.mobile.number.caller.id.blocker

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import map.ly.mobile.number.caller.id.blocker.module.base.BaseActivity
import map.ly.mobile.number.caller.id.blocker.ui.view.NumberSearchAnimationView

class SearchAnimationJob(
    private val page: NumberSearchAnimationView,
    private val framework: BaseActivity
) {
    /**
     * The delay is 110 / 30.0 × 1000 = 3666.67, truncated to 3666 ms, plus 200, for 3866 ms in
     * total.
     */
    suspend fun run() {
        // Let the search animation play out before continuing on the main thread.
        delay((110 / 30.0 * 1000).toLong() + 200L)
        // ensureBinding is evaluated inside the Main block, so it too runs on the main thread
        // before runWhenLaidOut receives its result.
        withContext(Dispatchers.Main) { NumberSearchAnimationView.runWhenLaidOut(page, framework, page.ensureBinding(framework)) }
    }
}
