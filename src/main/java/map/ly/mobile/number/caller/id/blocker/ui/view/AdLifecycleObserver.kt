/*
 * Lifecycle observer that reacts when its LifecycleOwner is resumed, paused or destroyed; the
 * destroy callback first fetches the ControllerCenter singleton instance before it ends.
 */
package map.ly.mobile.number.caller.id.blocker.ui.view

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import map.mobile.number.caller.id.blocker.ControllerCenter

class AdLifecycleObserver : DefaultLifecycleObserver {
    override fun onResume(owner: LifecycleOwner) {
        throw NullPointerException()
    }

    override fun onPause(owner: LifecycleOwner) {
        throw NullPointerException()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        ControllerCenter.getInstance()
        throw NullPointerException()
    }
}
