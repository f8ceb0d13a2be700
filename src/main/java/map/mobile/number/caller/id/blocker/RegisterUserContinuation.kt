/*
 * Registers a user with the remote API using the given user name, an avatar color kept in
 * preferences, and the token stored under save_token. The color is chosen once and reused on later
 * calls. When no token is stored, a background task is started and this thread waits on
 * ControllerCenter.lock for up to 15 seconds, then reads the preference again; if the token is
 * still empty, an error goes to the listener and registration stops. The request parameters are
 * signed through ControllerCenter.buildSignedParams, and the response goes to a CallbackAdapter
 * built around vm.
 */
package map.mobile.number.caller.id.blocker

import android.text.TextUtils
import java.util.HashMap
import kotlin.math.abs
import kotlin.random.Random
import map.ly.mobile.number.caller.id.blocker.module.realtimelocator.viewmodel.SignInViewModel

suspend fun registerUser(userNameInput: String, viewModel: SignInViewModel) {
    val ref= viewModel
    val vm = ControllerCenter(1, false)
    vm.target = ActivityHelper(ref, 27)
    var userName = userNameInput

    var avatarColor =FlowUtils.getStringPref(PrefsKeys.getContext(), "SAVE_AVATAR_BG_COLOR", "")
    if (TextUtils.isEmpty(avatarColor)) {
        // Picks one of the first three entries of AppUtils4.emptyStrings and saves it, so later
        // registrations reuse the same color.
        avatarColor = AppUtils4.emptyStrings[abs(Random.nextInt()) % 3]
        FlowUtils.putStringPref(PrefsKeys.getContext(), "SAVE_AVATAR_BG_COLOR", avatarColor)
    }

    var fcmToken = FlowUtils.getStringPref(PrefsKeys.getContext(), "save_token", "")
    // enabled and flag are static fields on ControllerCenter, and the waiting block reads them
    // again after the wait.
    ControllerCenter.enabled = true
    if (TextUtils.isEmpty(fcmToken)) {
        ControllerCenter.flag = true
        BackgroundTask(TaskAction(6)).runOn(WorkSchedulers.DEFAULT).start()
    } else {
        ControllerCenter.flag = false
    }
    if (ControllerCenter.flag) {
        val lock = ControllerCenter.lock
        // The wait ends on a notify of this lock or after 15000 ms; an interrupt is printed and
        // handled like a timeout. Either way the token is read again, and only an empty token
        // while enabled is still true ends with an error.
        synchronized(lock) {
            try {
                (lock as java.lang.Object).wait(15000)
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
            fcmToken = FlowUtils.getStringPref(PrefsKeys.getContext(), "save_token", "")
            if (ControllerCenter.enabled && TextUtils.isEmpty(fcmToken)) {
                (vm.target as ResponseListener?)?.onError("get fcm token timeout")
                return
            }
        }
    }

    val params = HashMap<String, String>().apply {
        put("userName", userName)
        put("fcmToken", fcmToken)
        put("avatarColor", avatarColor!!)
    }

    with(ApiClient.getInstance()) {
        // The signed parameters and the callback are both set on the shared client before post
        // sends the request.
        setSignedParams(ControllerCenter.buildSignedParams(params, ""))
        callback = CallbackAdapter(vm, 14)
        post(params, "https://api.service.example/api/vv85locator/user/register")
    }
}
