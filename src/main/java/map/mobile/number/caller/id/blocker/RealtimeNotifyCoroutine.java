/*
 * Coroutine body that works through the notifications held in the activity's visibleFriends. It
 * shows them in a DeletedByFriendDialog and drops each matching friend from the map adapter. If a
 * friend's token matches the view model's event value, it also resets the map selection. It then
 * hands the notification ids to a task on the app executor and empties the list. create() copies
 * the coroutine with the same activity, and invoke() builds a fresh copy and runs its body once
 * with Unit; nothing suspends, so the body finishes in one pass.
 */
package map.mobile.number.caller.id.blocker;

import android.animation.ObjectAnimator;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import map.ly.mobile.number.caller.id.blocker.module.LocatorApp;
import map.ly.mobile.number.caller.id.blocker.module.realtimelocator.activity.RealtimeLocatorActivity;
import map.ly.mobile.number.caller.id.blocker.module.realtimelocator.adapter.DeletedByFriendAdapter;
import map.ly.mobile.number.caller.id.blocker.module.realtimelocator.adapter.MapFriendAdapter;
import map.ly.mobile.number.caller.id.blocker.module.realtimelocator.bean.FriendBean;
import map.ly.mobile.number.caller.id.blocker.module.realtimelocator.bean.FriendNotificationBean;
import map.ly.mobile.number.caller.id.blocker.module.realtimelocator.viewmodel.LocationMapViewModel;

public final class RealtimeNotifyCoroutine extends SuspendLambdaBase implements BinaryOperation {
    public final RealtimeLocatorActivity activity;

    /**
     * The arity 2 passed to the base matches invoke's two arguments, the scope and the
     * continuation.
     */
    public RealtimeNotifyCoroutine(RealtimeLocatorActivity realtimeLocatorActivity, Continuation2 continuation2) {
        super(2, continuation2);
        this.activity = realtimeLocatorActivity;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        return new RealtimeNotifyCoroutine(this.activity, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to the scope type, although create does not use it.
        RealtimeNotifyCoroutine coroutine = (RealtimeNotifyCoroutine) create((CoroutineScoped) obj, (Continuation2) obj2);
        UnitValue unit = UnitValue.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, before touching the activity.
        CoroutineResults.throwOnFailure(obj);
        RealtimeLocatorActivity realtimeLocatorActivity = this.activity;
        ArrayList<FriendNotificationBean.DataDTO> arrayList = realtimeLocatorActivity.visibleFriends;
        UnitValue unit = UnitValue.INSTANCE;
        // A null or empty list ends the body with no dialog, no adapter change and no background
        // task.
        if (arrayList != null) {
            boolean isEmpty = arrayList.isEmpty();
            if (!isEmpty) {
                DeletedByFriendDialog deletedByFriendDialog = new DeletedByFriendDialog(realtimeLocatorActivity);
                ArrayList<FriendNotificationBean.DataDTO> arrayList2 = realtimeLocatorActivity.visibleFriends;
                Objects2.checkParameterNotNull(arrayList2, "list");
                // Clear then addAll copies the elements into the dialog's own list, so clearing
                // the activity's list at the end leaves the dialog's rows intact.
                deletedByFriendDialog.items.clear();
                deletedByFriendDialog.items.addAll(arrayList2);
                ((DeletedByFriendAdapter) deletedByFriendDialog.adapter.getValue()).notifyDataSetChanged();
                deletedByFriendDialog.show();
                Iterator<FriendNotificationBean.DataDTO> friendIterator = arrayList2.iterator();
                while (friendIterator.hasNext()) {
                    FriendNotificationBean.DataDTO next = friendIterator.next();
                    MapFriendAdapter mapFriendAdapter = realtimeLocatorActivity.friendAdapter;
                    if (mapFriendAdapter != null) {
                        String friendFcmToken = next.getFriendFcmToken();
                        // Throws if a notification carries a null token, which aborts the rest of
                        // the body, including the final clear.
                        Objects2.checkExpressionNotNull(friendFcmToken, "getFriendFcmToken(...)");
                        ArrayList arrayList3 = mapFriendAdapter.friends;
                        int size = arrayList3.size();
                        int i = 0;
                        // A linear scan that removes only the first adapter entry with an equal
                        // non-null token; for example, tokens [a, b, c] and notification token b
                        // leave [a, c].
                        while (true) {
                            if (i < size) {
                                if (((FriendBean.DataDTO) arrayList3.get(i)).getFriendFcmToken() != null && Objects2.areEqual(((FriendBean.DataDTO) arrayList3.get(i)).getFriendFcmToken(), friendFcmToken)) {
                                    arrayList3.remove(arrayList3.get(i));
                                    break;
                                }
                                i++;
                            } else {
                                break;
                            }
                        }
                        mapFriendAdapter.notifyDataSetChanged();
                    }
                    // When the notification's token equals the current value of the view model's
                    // event data, the pulse animation is stopped and selection moves to the fixed
                    // marker tag passed below.
                    if (Objects2.areEqual(LocationMapViewModel.eventLiveData.getValue(), next.getFriendFcmToken())) {
                        ((ObjectAnimator) ((LazyAnimator) realtimeLocatorActivity.pulseAnimator).getValue()).cancel();
                        realtimeLocatorActivity.selectFriend("myMarkerTag75757575757");
                    }
                }
                // One more full refresh after the loop, on top of the per-friend refreshes.
                RecyclerView.Adapter adapter = realtimeLocatorActivity.friendAdapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                ControllerCenter controllerCenter = new ControllerCenter(1, false);
                // Presized to the list's size, then filled with each notification's id in list
                // order.
                ArrayList arrayList4 = new ArrayList(CollectionUtils.sizeOrDefault(arrayList2, 10));
                Iterator<FriendNotificationBean.DataDTO> iterator = arrayList2.iterator();
                while (iterator.hasNext()) {
                    arrayList4.add(iterator.next().getNotifyId());
                }
                List notifyIds = ListUtils.toList(arrayList4);
                LocatorApp.getExecutor().execute(new DispatchTask(9, controllerCenter, notifyIds));
                // Emptying the activity's list means a later run finds it empty and returns
                // without showing the dialog again.
                arrayList2.clear();
            }
        }
        return unit;
    }
}
