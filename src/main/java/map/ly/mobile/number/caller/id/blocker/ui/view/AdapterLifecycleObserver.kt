/*
 * Ties a NumberSearchSubsAdapter's countdown timer to a lifecycle: when the owner is destroyed,
 * the timer is cancelled and the adapter's reference to it is cleared.
 */
package map.ly.mobile.number.caller.id.blocker.ui.view

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import map.mobile.number.caller.id.blocker.NumberSearchSubsAdapter

class AdapterLifecycleObserver(
    private val adapter: NumberSearchSubsAdapter
) : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        adapter.countDownTimer?.cancel()
        adapter.countDownTimer = null
    }
}
