/*
 * Turns a friend-list JSON reply into the map screen's state, then checks which friends respond.
 * The reply is parsed, sorted, saved to the local database and copied into the view model's
 * friendList, which is posted to LiveData. Each friend then gets an FCM message, and their token
 * goes into viewModel.pendingTokens. After a five-second suspension, any token still pending marks
 * that friend as disconnected. The list is then re-sorted, saved and posted again. onComplete runs
 * on both early returns and at the normal end.
 */
package map.mobile.number.caller.id.blocker

import android.app.Activity
import kotlinx.coroutines.delay
import map.ly.mobile.number.caller.id.blocker.fcm.bean.FcmMessageBean
import map.ly.mobile.number.caller.id.blocker.module.realtimelocator.bean.FriendBean
import map.ly.mobile.number.caller.id.blocker.module.realtimelocator.viewmodel.LocationMapViewModel
import java.util.Collections
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class FriendLocationSyncTask(
    private val friendJson: String,
    private val onComplete: Supplier2<*>,
    private val viewModel: LocationMapViewModel,
    private val activity: Activity,
    @Suppress("UNUSED_PARAMETER") completion: Any?
) : (Continuation<kotlin.Unit>) -> Any? {
    /** Runs as a launched block: the launcher hands in the completion. */
    override fun invoke(completion: Continuation<kotlin.Unit>): Any? {
        val block: suspend () -> kotlin.Unit = { run() }
        // Runs run() on the calling thread until its first suspension, the delay, and returns the
        // suspended marker at that point.
        return block.startCoroutineUninterceptedOrReturn(completion)
    }

    suspend fun run() {
        val gson = ApiClient.gson()
        val friendResponse = gson.fromJson(friendJson, FriendBean::class.java)

        if (friendResponse == null) {
            onComplete.invoke()
            return
        }

        // Only code 1 carries on; a null or any other code ends the task after onComplete.
        if (friendResponse.code == null || friendResponse.code != 1) {
            onComplete.invoke()
            return
        }

        val fetchedFriends = friendResponse.data
        Collections.sort(fetchedFriends, viewModel.sendQueue)

        try {
            // Stores the fetched friends in the local database
            val db = FriendDatabaseProvider.getDatabase()
            // A failed database write is printed, not rethrown, so the screen still gets the
            // fetched list.
            db.runInTransaction(com.facebook.f(friendResponse, 24))
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val friendList = viewModel.friendList
        // Clearing and refilling keeps the same list object, so anything already holding
        // viewModel.friendList sees the new contents.
        friendList.clear()
        friendList.addAll(friendResponse.data)
        viewModel.selectedFriend.postValue(friendList)
        viewModel.friendStatusLiveData.postValue(friendList.isEmpty())

        // The flag limits the display event to once per view model; three friends, for example,
        // log "with_friend_3".
        if (!viewModel.isLocating) {
            viewModel.isLocating = true
            if (friendList.isEmpty()) {
                AnalyticsHelper.trackKeyValueEvent("realtime_locator_page_display", "without_friend")
            } else {
                AnalyticsHelper.trackKeyValueEvent("realtime_locator_page_display", "with_friend_" + friendList.size)
            }
        }

        if (!viewModel.isMapReady) {
            viewModel.isMapReady = true
        }

        for (i in 0 until friendList.size) {
            val friend = friendList[i]
            if (friend.lastLocationExist()) {
                AnalyticsHelper.trackKeyValueEvent("realtime_locator_locate_friend", "locate_success")
            }

            val builder = FcmMessageHelper.buildBaseMessage(activity)
            val data = FcmMessageBean.MessageBean.DataBean()
            // Code "1010" carries this device's saved token, so the friend can address a reply to
            // it.
            data.code = "1010"
            data.token = FlowUtils.getStringPref(activity, "save_token", "")
            builder.message.data = data
            builder.message.token = friend.friendFcmToken

            val task = FriendDisconnectTask(friend, viewModel)
            val sender = com.facebook.appevents.q(4)
            sender.b = 0
            sender.c = task
            sender.e(activity, builder)

            // The token stays pending until something removes it, which counts as a reply.
            viewModel.pendingTokens.add(friend.friendFcmToken)
        }

        // Suspends for 5000 ms so friends can answer before the pending tokens are checked.
        delay(5000L)

        for (i in 0 until friendList.size) {
            val friend = friendList[i]
            // A token still pending after the wait means no reply, so that friend is marked
            // disconnected and posted for the camera.
            if (viewModel.pendingTokens.contains(friend.friendFcmToken)) {
                friend.isDisconnected = true
                viewModel.cameraLiveData.postValue(friend)
                AnalyticsHelper.trackKeyValueEvent("realtime_locator_locate_friend", "fail_network_disconnected_friend")
            }
        }

        try {
            // Re-sorted with retryQueue before saving. If this block throws, the exception is
            // printed and the second selectedFriend post is skipped.
            Collections.sort(friendList, viewModel.retryQueue)

            // Writes the updated order and locations back to the local database
            val db = FriendDatabaseProvider.getDatabase()
            db.runInTransaction(com.facebook.f(viewModel, 25))

            viewModel.selectedFriend.postValue(friendList)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        viewModel.postPendingTokens()
        onComplete.invoke()
    }
}
