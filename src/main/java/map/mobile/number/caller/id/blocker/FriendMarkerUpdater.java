/*
 * Runs as a coroutine step that redraws the realtime locator screen from a fresh friend list. It
 * stops the pulse animation and removes every friend marker from the map while keeping the user's
 * own. It then sets control visibility for the empty or non-empty case, rebuilds the friend
 * adapter and draws one marker per friend. Last, it selects the friend whose token the view
 * model's event holds, or else the user's own marker. All state it changes lives on the activity
 * passed in.
 */
package map.mobile.number.caller.id.blocker;

import android.animation.ObjectAnimator;

import com.google.android.gms.maps.model.Marker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import map.ly.mobile.number.caller.id.blocker.module.realtimelocator.activity.RealtimeLocatorActivity;
import map.ly.mobile.number.caller.id.blocker.module.realtimelocator.adapter.MapFriendAdapter;
import map.ly.mobile.number.caller.id.blocker.module.realtimelocator.bean.FriendBean;
import map.ly.mobile.number.caller.id.blocker.module.realtimelocator.viewmodel.LocationMapViewModel;

public final class FriendMarkerUpdater extends SuspendLambdaBase implements BinaryOperation {
    public final RealtimeLocatorActivity activity;
    /**
     * Friends to show. The list is only read, and its entries are appended to the adapter's own
     * list.
     */
    public final List<FriendBean.DataDTO> friends;

    public FriendMarkerUpdater(RealtimeLocatorActivity realtimeLocatorActivity, List<FriendBean.DataDTO> list, Continuation2 continuation2) {
        super(2, continuation2);
        this.activity = realtimeLocatorActivity;
        this.friends = list;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        // Each call makes a new instance bound to the given continuation, carrying the same
        // activity and list.
        return new FriendMarkerUpdater(this.activity, this.friends, continuation2);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation2) {
        // Builds a fresh copy and runs its body at once with Unit as the prior result. The body
        // has no suspension point, so Unit is returned directly.
        FriendMarkerUpdater updater = (FriendMarkerUpdater) create((CoroutineScoped) coroutineScope, (Continuation2) continuation2);
        kotlin.Unit result = kotlin.Unit.INSTANCE;
        updater.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the value passed in carries a failure, before any UI is touched.
        CoroutineResults.throwOnFailure(obj);
        RealtimeLocatorActivity realtimeLocatorActivity = this.activity;
        ((ObjectAnimator) ((LazyAnimator) realtimeLocatorActivity.pulseAnimator).getValue()).cancel();
        List<FriendBean.DataDTO> list = this.friends;
        boolean isEmpty = list.isEmpty();
        HashMap<String, Marker> hashMap = realtimeLocatorActivity.markersByToken;
        String myMarkerTag = "myMarkerTag75757575757";
        // Remove every friend marker but keep the user's own one
        Iterator<String> it = hashMap.keySet().iterator();
        while (it.hasNext()) {
            String next = it.next();
            Objects2.checkExpressionNotNull(next, "next(...)");
            String str = next;
            // Only the Marker objects are taken off the map; their keys stay in markersByToken.
            // The loop never changes the HashMap, so its iterator stays valid.
            if (!str.equals(myMarkerTag)) {
                Marker marker = hashMap.get(str);
                if (marker != null) {
                    marker.remove();
                }
            }
        }
        // Empty list: refresh is hidden, my-location is shown, the friend list and street view are
        // hidden, and the add button is shown.
        if (list.isEmpty()) {
            ViewUtils.setVisible(realtimeLocatorActivity.getBinding().ivRefresh, false);
            ViewUtils.setVisible(realtimeLocatorActivity.getBinding().ivMyLocation, true);
            // In the empty branch, n is visible, so s ends up visible. The same
            // holds in the other branch through q.
            ViewUtils.setVisible(realtimeLocatorActivity.getBinding().ivStyleMode, ViewUtils.isVisible(realtimeLocatorActivity.getBinding().ivRefresh) || ViewUtils.isVisible(realtimeLocatorActivity.getBinding().ivMyLocation));
            ViewUtils.setVisible(realtimeLocatorActivity.getBinding().rvFriends, false);
            ViewUtils.hide(realtimeLocatorActivity.getBinding().ivStreetView);
            ViewUtils.show(realtimeLocatorActivity.getBinding().btnAdd);
        } else {
            // Non-empty list: refresh, the friend list and street view are shown and my-location
            // is hidden. Style mode is still shown, because refresh is now visible.
            ViewUtils.setVisible(realtimeLocatorActivity.getBinding().ivRefresh, true);
            ViewUtils.setVisible(realtimeLocatorActivity.getBinding().ivMyLocation, false);
            ViewUtils.setVisible(realtimeLocatorActivity.getBinding().ivStyleMode, ViewUtils.isVisible(realtimeLocatorActivity.getBinding().ivRefresh) || ViewUtils.isVisible(realtimeLocatorActivity.getBinding().ivMyLocation));
            ViewUtils.setVisible(realtimeLocatorActivity.getBinding().rvFriends, true);
            ViewUtils.show(realtimeLocatorActivity.getBinding().ivStreetView);
            // The add button (e) shows only when fewer than 10 friends arrive. A list of 10 or more
            // hides it.
            if (list.size() < 10) {
                ViewUtils.show(realtimeLocatorActivity.getBinding().btnAdd);
            } else {
                ViewUtils.hide(realtimeLocatorActivity.getBinding().btnAdd);
            }
            MapFriendAdapter mapFriendAdapter = realtimeLocatorActivity.friendAdapter;
            if (mapFriendAdapter != null) {
                list.size();
                ArrayList<FriendBean.DataDTO> arrayList = mapFriendAdapter.friends;
                // The user's own entry stays at the top of the list
                boolean firstIsOwn;
                // Keeps the first adapter entry only if its token equals the own-marker tag. For
                // example, adapter [own, A, B] with list [C, D] becomes [own, C, D], while [A, B]
                // with list [C] becomes [C].
                if (arrayList.size() > 0) {
                    String friendFcmToken = arrayList.get(0).getFriendFcmToken();
                    firstIsOwn = friendFcmToken.equals(myMarkerTag);
                } else {
                    firstIsOwn = false;
                }
                FriendBean.DataDTO dataDTO = firstIsOwn ? arrayList.get(0) : null;
                // Clearing happens only after entry 0 has been read, since clearing first would
                // lose the entry to keep.
                arrayList.clear();
                if (dataDTO != null) {
                    arrayList.add(dataDTO);
                }
                arrayList.addAll(list);
                // One full refresh after the list is rebuilt. The whole adapter step is skipped if
                // the activity has no adapter yet.
                mapFriendAdapter.notifyDataSetChanged();
            }
            // An exception while drawing one marker is printed and ends the loop, so friends after
            // it in the list get no marker.
            try {
                Iterator<FriendBean.DataDTO> it2 = list.iterator();
                while (true) {
                    if (!it2.hasNext()) {
                        break;
                    }
                    FriendBean.DataDTO friend = it2.next();
                    realtimeLocatorActivity.drawFriendMarker(friend);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Runs in both branches. It reselects the token held by the view model's live data, or the
        // user's own marker when that holds none.
        String selectedToken = (String) LocationMapViewModel.eventLiveData.getValue();
        realtimeLocatorActivity.selectFriend(selectedToken != null ? selectedToken : myMarkerTag);
        return kotlin.Unit.INSTANCE;
    }
}
