/*
 * Coroutine body that parses an account JSON string and publishes its share code to the add-friend
 * view model's invite code LiveData. It also saves the same code under the unique code preference.
 * A missing data section gives null in both places.
 */
package map.mobile.number.caller.id.blocker;

import androidx.lifecycle.MutableLiveData;

import map.ly.mobile.number.caller.id.blocker.module.realtimelocator.viewmodel.AddFriendViewModel;
import map.ly.mobile.number.caller.id.blocker.utils.network.bean.AccountBean;

public final class ShareCodeFetcher extends SuspendLambdaBase implements BinaryOperation {
    public final String json;
    public final AddFriendViewModel viewModel;

    public ShareCodeFetcher(String str, AddFriendViewModel addFriendViewModel, Continuation2 continuation) {
        super(2, continuation);
        this.json = str;
        this.viewModel = addFriendViewModel;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        return new ShareCodeFetcher(this.json, this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShareCodeFetcher) create((CoroutineScoped) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineResults.throwOnFailure(obj);

        // Parsing uses the shared Gson instance from ApiClient, and the result passes a null check
        // before the cast.
        Object fromJson = ApiClient.getGson().fromJson(this.json.toString(), AccountBean.class);
        Objects2.checkExpressionNotNull(fromJson, "fromJson(...)");
        AccountBean data = (AccountBean) fromJson;

        MutableLiveData mutableLiveData = this.viewModel.inviteCode;
        AccountBean.DataDTO data2 = data.getData();
        // postValue may be called from any thread, and observers receive the value on the main
        // thread.
        mutableLiveData.postValue(data2 != null ? data2.getShareCode() : null);

        PrefsKeys context = PrefsKeys.context;
        Objects2.checkExpressionNotNull(context, "getContext(...)");
        AccountBean.DataDTO data3 = data.getData();
        // A null code is handed to the preference writer unchanged.
        FlowUtils.putStringPref(context, "unique code", data3 != null ? data3.getShareCode() : null);
        return Unit.INSTANCE;
    }
}
