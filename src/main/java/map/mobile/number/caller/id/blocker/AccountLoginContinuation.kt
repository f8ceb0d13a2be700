/*
 * Parses a JSON login response into an AccountBean and, when its code is 1, saves the account
 * fields as string preferences before posting a success result to phoneState.
 */
package map.mobile.number.caller.id.blocker

import map.ly.mobile.number.caller.id.blocker.module.realtimelocator.viewmodel.SignInViewModel
import map.ly.mobile.number.caller.id.blocker.utils.network.bean.AccountBean

suspend fun SignInViewModel.processAccountLogin(res: String) {
    val gson = ApiClient.gson()
    val bean = gson.fromJson(res, AccountBean::class.java)
    // A null bean or any code other than 1 posts FAIL and leaves the stored preferences as they
    // were.
    if (bean != null && bean.code == 1) {
        FlowUtils.putStringPref(PrefsKeys.getContext(), "account", bean.data.userName)
        FlowUtils.putStringPref(PrefsKeys.getContext(), "save_salt", bean.data.salt)
        FlowUtils.putStringPref(PrefsKeys.getContext(), "user_id", bean.data.userId.toString())
        phoneState.postValue(LoginResult.SUCCESS)
    } else phoneState.postValue(LoginResult.FAIL)
}
