package map.mobile.number.caller.id.blocker;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import map.ly.mobile.number.caller.id.blocker.module.realtimelocator.bean.FriendBean;
import map.ly.mobile.number.caller.id.blocker.module.realtimelocator.viewmodel.LocationMapViewModel;

/** Removes a deleted friend from the stored friend list (launched on the IO dispatcher), then reloads the map's list. */
public final class FriendDeleteTask implements Function1<Continuation<? super kotlin.Unit>, Object> {
    public final FriendBean.DataDTO friend;

    public FriendDeleteTask(FriendBean.DataDTO friend, Continuation<?> completion) {
        this.friend = friend;
    }

    @Override
    public Object invoke(Continuation<? super kotlin.Unit> completion) {
        FriendDatabaseProvider.getDatabase().getOpenHelper().getWritableDatabase()
                .delete("friend_list", "friendUserId = ?", new Object[]{this.friend.getFriendUserId()});
        // Deleting the selected friend moves the selection to the own marker, as a removal by the friend (1020) does.
        if (Objects2.areEqual(LocationMapViewModel.eventLiveData.getValue(), this.friend.getFriendFcmToken())) {
            LocationMapViewModel.eventLiveData.postValue("myMarkerTag75757575757");
        }
        LocationMapViewModel.successLiveData.postValue(Boolean.TRUE);
        return kotlin.Unit.INSTANCE;
    }
}
