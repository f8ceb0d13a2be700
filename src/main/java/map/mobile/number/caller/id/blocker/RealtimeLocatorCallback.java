/*
 * Single function object for the realtime locator screen: the kind given at construction picks one
 * of thirteen branches in invoke. Each branch casts the argument to the type it expects, acts on
 * the owning RealtimeLocatorActivity and returns Unit.INSTANCE. Friend-list branches find rows in
 * the activity's MapFriendAdapter by FCM token, change them in place and notify the adapter per
 * row. Other branches queue work on LocatorApp's executor, launch coroutines in the activity's
 * lifecycle scope, or swap the banner ad. The token myMarkerTag75757575757 identifies the user's
 * own entry, both in the list and in the selection LiveData.
 */
package map.mobile.number.caller.id.blocker;

import kotlinx.coroutines.Job;
import android.location.Location;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

import map.ly.mobile.number.caller.id.blocker.fcm.bean.FcmMessageBean;
import map.ly.mobile.number.caller.id.blocker.module.LocatorApp;
import map.ly.mobile.number.caller.id.blocker.module.base.BaseActivity;
import map.ly.mobile.number.caller.id.blocker.module.realtimelocator.activity.RealtimeLocatorActivity;
import map.ly.mobile.number.caller.id.blocker.module.realtimelocator.adapter.MapFriendAdapter;
import map.ly.mobile.number.caller.id.blocker.module.realtimelocator.bean.FriendBean;
import map.ly.mobile.number.caller.id.blocker.module.realtimelocator.viewmodel.LocationMapViewModel;

public final class RealtimeLocatorCallback implements ActionFunction {
    public final RealtimeLocatorActivity activity;
    /**
     * Branch selector for invoke. Kinds 0 to 11 have their own cases, while 12 and any other value
     * run the default banner-ad branch.
     */
    public final int kind;

    public RealtimeLocatorCallback(RealtimeLocatorActivity realtimeLocatorActivity, int i) {
        this.kind = i;
        this.activity = realtimeLocatorActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // Shared loop index, starting at 0, used by the scans in cases 1, 5 and 9.
        int i = 0;
        RealtimeLocatorActivity realtimeLocatorActivity = this.activity;
        switch (this.kind) {
            case 0: {
                Boolean bool = (Boolean) obj;
                int requestCode = RealtimeLocatorActivity.REQUEST_CODE;
                // Case 0 ignores the Boolean. It queues a ControllerCenter whose listener is a
                // LocatorActivityTask for this activity, wrapped in a QueuedTask with code 1.
                ControllerCenter controllerCenter = new ControllerCenter(1, false);
                controllerCenter.listener = new LocatorActivityTask(realtimeLocatorActivity);
                LocatorApp.getExecutor().execute(new QueuedTask(controllerCenter, 1));
                return Unit.INSTANCE;
            }
            case 1: {
                HashSet hashSet = (HashSet) obj;
                // Cases that change the list leave it untouched when the activity has no
                // friendAdapter.
                MapFriendAdapter mapFriendAdapter = realtimeLocatorActivity.friendAdapter;
                if (mapFriendAdapter != null) {
                    // The set holds FCM tokens. A null set throws here, but only when the adapter
                    // exists.
                    Objects2.checkNotNull(hashSet);
                    ArrayList<FriendBean.DataDTO> friends = mapFriendAdapter.friends;
                    int size = friends.size();
                    while (i < size) {
                        // Every row is rewritten and notified: rows whose token is in the set
                        // become disconnected and all others are cleared, so a friend absent from
                        // a later set is reconnected. For tokens [a, b] and set {b}, row 0 gets
                        // false, row 1 gets true, and two change events fire.
                        if (hashSet.contains(friends.get(i).getFriendFcmToken())) {
                            friends.get(i).isDisconnected = true;
                            mapFriendAdapter.notifyItemChanged(i);
                        } else {
                            friends.get(i).isDisconnected = false;
                            mapFriendAdapter.notifyItemChanged(i);
                        }
                        i++;
                    }
                }
                return Unit.INSTANCE;
            }
            case 2: {
                FriendBean.DataDTO dataDTO = (FriendBean.DataDTO) obj;
                int requestCode = RealtimeLocatorActivity.REQUEST_CODE;
                // Case 2 only refreshes the notification bar for the given friend.
                realtimeLocatorActivity.updateNotificationBar(dataDTO);
                return Unit.INSTANCE;
            }
            case 3: {
                Boolean bool = (Boolean) obj;
                int requestCode = RealtimeLocatorActivity.REQUEST_CODE;
                LocationMapViewModel viewModel = realtimeLocatorActivity.getViewModel();
                BaseActivity mActivity = realtimeLocatorActivity.mActivity;
                Objects2.checkExpressionNotNull(mActivity, "mActivity");
                SwitchCallback stateListener = new SwitchCallback(10);
                // Being offline only records an analytics event; the request below is queued
                // either way.
                if (!AppUtils5.isNetworkAvailable(mActivity)) {
                    AnalyticsHelper.trackKeyValueEvent("realtime_locator_locate_friend", "fail_network_disconnected_me");
                }
                ControllerCenter controllerCenter = new ControllerCenter(1, false);
                // The Dispatcher2 listener carries the view model, a SwitchCallback with code 10
                // and the activity, and runs as a QueuedTask with code 2.
                controllerCenter.listener = new Dispatcher2(viewModel, stateListener, mActivity, 11);
                LocatorApp.getExecutor().execute(new QueuedTask(controllerCenter, 2));
                return Unit.INSTANCE;
            }
            case 4: {
                FriendBean.DataDTO dataDTO = (FriendBean.DataDTO) obj;
                if (dataDTO == null) {
                    int requestCode = RealtimeLocatorActivity.REQUEST_CODE;
                    LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(realtimeLocatorActivity);
                    kotlinx.coroutines.CoroutineDispatcher dispatcher = DispatcherProvider.defaultDispatcher;
                    // When no friend is passed, the list is not changed and a
                    // RealtimeLocatorLookup coroutine is started on DispatcherHolder.dispatcher in
                    // the activity's lifecycle scope.
                    CoroutineLauncher.launch(lifecycleScope, DispatcherHolder.dispatcher, null, new RealtimeLocatorLookup(realtimeLocatorActivity, null), 2);
                } else {
                    MapFriendAdapter mapFriendAdapter = realtimeLocatorActivity.friendAdapter;
                    if (mapFriendAdapter != null) {
                        // The own marker, if present, always sits at the head of the list
                        boolean hasMyMarker = mapFriendAdapter.friends.size() > 0 && ((FriendBean.DataDTO) mapFriendAdapter.friends.get(0)).getFriendFcmToken().equals("myMarkerTag75757575757");
                        ArrayList<FriendBean.DataDTO> friends = mapFriendAdapter.friends;
                        // Dropping the old own entry before inserting keeps a single own entry at
                        // index 0. [own, f1] becomes [new, f1], while [f1] becomes [new, f1] with
                        // nothing removed.
                        if (hasMyMarker) {
                            friends.remove(0);
                        }
                        friends.add(0, dataDTO);
                        mapFriendAdapter.notifyDataSetChanged();
                    }
                    LiveData eventLiveData = LocationMapViewModel.eventLiveData;
                    // Selection moves to index 0, with the camera following the new entry, if
                    // nothing is selected, the selection is empty or the own entry is selected.
                    // Otherwise the stored token is selected again, so a chosen friend keeps the
                    // focus.
                    if (eventLiveData.getValue() == null || ((CharSequence) eventLiveData.getValue()).length() == 0 || Objects2.areEqual(eventLiveData.getValue(), "myMarkerTag75757575757")) {
                        MapFriendAdapter selectionAdapter = realtimeLocatorActivity.friendAdapter;
                        if (selectionAdapter != null) {
                            int previousIndex = selectionAdapter.selectedIndex;
                            selectionAdapter.selectedIndex = 0;
                            // Both the old and the new index are notified so both rows rebind.
                            selectionAdapter.notifyItemChanged(previousIndex);
                            selectionAdapter.notifyItemChanged(selectionAdapter.selectedIndex);
                        }
                        realtimeLocatorActivity.moveCameraToFriend(dataDTO);
                    } else {
                        String selectedToken = (String) eventLiveData.getValue();
                        realtimeLocatorActivity.selectFriend(selectedToken == null ? "myMarkerTag75757575757" : selectedToken);
                    }
                    realtimeLocatorActivity.drawFriendMarker(dataDTO);
                    // A DrainTask is queued on the executor only when the view model's
                    // selected-friend collection is non-empty.
                    Collection selectedFriends = (Collection) realtimeLocatorActivity.getViewModel().selectedFriend.getValue();
                    if (selectedFriends != null && !selectedFriends.isEmpty()) {
                        TaskScheduler scheduler = LocatorApp.getExecutor();
                        scheduler.execute(new DrainTask(scheduler));
                    }
                }
                return Unit.INSTANCE;
            }
            case 5: {
                String token = (String) obj;
                // Case 5 does nothing for a null token.
                if (token == null) {
                    int requestCode = RealtimeLocatorActivity.REQUEST_CODE;
                } else {
                    MapFriendAdapter mapFriendAdapter = realtimeLocatorActivity.friendAdapter;
                    FriendBean.DataDTO selected;
                    if (mapFriendAdapter != null) {
                        ArrayList<FriendBean.DataDTO> friends = mapFriendAdapter.friends;
                        int previousIndex = mapFriendAdapter.selectedIndex;
                        try {
                            int size = friends.size();
                            // The scan does not stop at a match, so the last row with the token
                            // wins. With no match, selectedIndex keeps its old value and that
                            // friend is shown again.
                            for (; i < size; i++) {
                                if (friends.get(i).getFriendFcmToken() != null
                                        && Objects2.areEqual(friends.get(i).getFriendFcmToken(), token)) {
                                    mapFriendAdapter.selectedIndex = i;
                                }
                            }
                            mapFriendAdapter.notifyItemChanged(previousIndex);
                            mapFriendAdapter.notifyItemChanged(mapFriendAdapter.selectedIndex);
                            selected = friends.get(mapFriendAdapter.selectedIndex);
                        } catch (Exception e) {
                            e.printStackTrace();
                            selected = null;
                        }
                    } else {
                        selected = null;
                    }
                    realtimeLocatorActivity.drawFriendMarker(selected);
                    realtimeLocatorActivity.updateNotificationBar(selected);
                    realtimeLocatorActivity.moveCameraToFriend(selected);
                }
                return Unit.INSTANCE;
            }
            case 6: {
                Boolean bool = (Boolean) obj;
                // shouldRefresh is a one-shot flag cleared before acting, so only the first
                // emission after it is set has an effect. True calls tryRequest, while false
                // resets the view model's load state and fetches location data.
                if (realtimeLocatorActivity.shouldRefresh) {
                    realtimeLocatorActivity.shouldRefresh = false;
                    if (bool.booleanValue()) {
                        realtimeLocatorActivity.tryRequest();
                    } else {
                        LocationMapViewModel.resetLoadState(realtimeLocatorActivity.getViewModel());
                        realtimeLocatorActivity.fetchLocationData();
                    }
                }
                return Unit.INSTANCE;
            }
            case 7: {
                List list = (List) obj;
                if (list == null) {
                    int requestCode = RealtimeLocatorActivity.REQUEST_CODE;
                } else {
                    Job job = realtimeLocatorActivity.locateJob;
                    // A still-active locateJob is asked to cancel before the next
                    // FriendMarkerUpdater is launched for the new list. A null list leaves the
                    // current job alone.
                    if (job != null && job.isActive()) {
                        Job runningJob = realtimeLocatorActivity.locateJob;
                        if (runningJob != null) {
                            runningJob.cancel(null);
                        }
                    }
                    realtimeLocatorActivity.locateJob = CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(realtimeLocatorActivity), null, null, new FriendMarkerUpdater(realtimeLocatorActivity, list, null), 3);
                }
                return Unit.INSTANCE;
            }
            case 8: {
                Location location = (Location) obj;
                int requestCode = RealtimeLocatorActivity.REQUEST_CODE;
                if (location != null) {
                    LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(realtimeLocatorActivity);
                    kotlinx.coroutines.CoroutineDispatcher dispatcher = DispatcherProvider.defaultDispatcher;
                    // A non-null location is handed to a LocationSharer coroutine on
                    // DispatcherHolder.dispatcher, and null is ignored.
                    CoroutineLauncher.launch(lifecycleScope, DispatcherHolder.dispatcher, null, new LocationSharer(location, realtimeLocatorActivity, null), 2);
                }
                return Unit.INSTANCE;
            }
            case 9: {
                FcmMessageBean.MessageBean.DataBean dataBean = (FcmMessageBean.MessageBean.DataBean) obj;
                int requestCode = RealtimeLocatorActivity.REQUEST_CODE;
                // The success event is logged before the lookup, so it is recorded even when the
                // adapter is missing or no row matches.
                AnalyticsHelper.trackKeyValueEvent("realtime_locator_locate_friend", "locate_success");
                MapFriendAdapter mapFriendAdapter = realtimeLocatorActivity.friendAdapter;
                if (mapFriendAdapter != null) {
                    String token = dataBean.getToken();
                    Objects2.checkExpressionNotNull(token, "getToken(...)");
                    String latitude = dataBean.getLatitude();
                    Objects2.checkExpressionNotNull(latitude, "getLatitude(...)");
                    // Latitude and longitude arrive as text and are parsed as doubles, so "51.5"
                    // becomes 51.5. Non-numeric text throws NumberFormatException out of invoke.
                    double parseDouble = Double.parseDouble(latitude);
                    String longitude = dataBean.getLongitude();
                    Objects2.checkExpressionNotNull(longitude, "getLongitude(...)");
                    double parseDouble2 = Double.parseDouble(longitude);
                    String address = dataBean.getAddress();
                    ArrayList<FriendBean.DataDTO> friends = mapFriendAdapter.friends;
                    int size = friends.size();
                    FriendBean.DataDTO friend;
                    // Friends without a token are skipped during the search
                    while (true) {
                        if (i < size) {
                            friend = friends.get(i);
                            Objects2.checkExpressionNotNull(friend, "get(...)");
                            if (friend.getFriendFcmToken() != null) {
                                if (friend.getFriendFcmToken().equals(token)) {
                                    friend.setLatitude(parseDouble);
                                    friend.setLongitude(parseDouble2);
                                    // A null or empty address keeps the friend's previous address.
                                    if (!TextUtils.isEmpty(address)) {
                                        friend.setFriendAddress(address);
                                    }
                                    friend.status = FriendBean.DataDTO.Status.CONNECTED;
                                    // The display time is built from the current clock time when
                                    // the message is handled.
                                    friend.setDisplayTime(Objects2.formatRelativeDate(new Date().getTime()));
                                    mapFriendAdapter.notifyItemChanged(i);
                                    // Only the first row with a matching token is updated.
                                    break;
                                }
                            }
                            i++;
                            continue;
                        }
                        // Reaching the end of the list leaves friend null, so no marker is drawn.
                        friend = null;
                        break;
                    }
                    if (friend != null) {
                        realtimeLocatorActivity.drawFriendMarker(friend);
                    }
                }
                return Unit.INSTANCE;
            }
            case 10: {
                FcmMessageBean.MessageBean.DataBean dataBean = (FcmMessageBean.MessageBean.DataBean) obj;
                FriendBean.DataDTO updated = null;
                MapFriendAdapter mapFriendAdapter = realtimeLocatorActivity.friendAdapter;
                if (mapFriendAdapter != null) {
                    String token = dataBean.getToken();
                    Objects2.checkExpressionNotNull(token, "getToken(...)");
                    ArrayList<FriendBean.DataDTO> friends = mapFriendAdapter.friends;
                    int size = friends.size();
                    int index = 0;
                    while (true) {
                        if (index >= size) {
                            break;
                        }
                        FriendBean.DataDTO friend = friends.get(index);
                        Objects2.checkExpressionNotNull(friend, "get(...)");
                        // equals is called on each row's token directly, so every row scanned
                        // before the match must have a non-null token.
                        if (friend.getFriendFcmToken().equals(token)) {
                            // Case 10 marks the friend as lacking location permission with status
                            // NO_LOCATION. Case 11 below does the same for GPS with NO_GPS.
                            friend.locationPermissionGranted = false;
                            friend.status = FriendBean.DataDTO.Status.NO_LOCATION;
                            mapFriendAdapter.notifyItemChanged(index);
                            updated = friend;
                            break;
                        }
                        index++;
                    }
                }
                // The notification bar is refreshed even with null, when there is no adapter or no
                // row matches.
                realtimeLocatorActivity.updateNotificationBar(updated);
                return Unit.INSTANCE;
            }
            case 11: {
                FcmMessageBean.MessageBean.DataBean dataBean = (FcmMessageBean.MessageBean.DataBean) obj;
                FriendBean.DataDTO updated = null;
                MapFriendAdapter mapFriendAdapter = realtimeLocatorActivity.friendAdapter;
                if (mapFriendAdapter != null) {
                    String token = dataBean.getToken();
                    Objects2.checkExpressionNotNull(token, "getToken(...)");
                    ArrayList<FriendBean.DataDTO> friends = mapFriendAdapter.friends;
                    int size = friends.size();
                    int index = 0;
                    while (true) {
                        if (index >= size) {
                            break;
                        }
                        FriendBean.DataDTO friend = friends.get(index);
                        Objects2.checkExpressionNotNull(friend, "get(...)");
                        if (friend.getFriendFcmToken().equals(token)) {
                            friend.gpsOpen = false;
                            friend.status = FriendBean.DataDTO.Status.NO_GPS;
                            mapFriendAdapter.notifyItemChanged(index);
                            updated = friend;
                            break;
                        }
                        index++;
                    }
                }
                realtimeLocatorActivity.updateNotificationBar(updated);
                return Unit.INSTANCE;
            }
            default: {
                Boolean bool = (Boolean) obj;
                int requestCode = RealtimeLocatorActivity.REQUEST_CODE;
                // Comparing against TRUE means a null argument is handled like false.
                boolean isTrue = Objects2.areEqual(bool, Boolean.TRUE);
                RealtimeLocatorActivity owner = this.activity;
                if (isTrue) {
                    // When true, the ad container is hidden and the banner is bound through
                    // AdManager. Otherwise the container is shown and a referral banner is set up
                    // with an AdListenerAdapter using code 3.
                    ViewUtils.hide(owner.getBinding().adRootContainerACallLog);
                    AdManager.getInstance().onBind(owner.getBinding().bannerAdACallLog);
                } else {
                    ViewUtils.show(owner.getBinding().adRootContainerACallLog);
                    AdLauncher.initInternalReferralBannerAd(owner, owner.getBinding().nativeAdACallLog.rootView, "travel_Locator_RealtimeLocator", owner.getBinding().bannerAdACallLog, "Adaptive_RealtimeLocator", new AdListenerAdapter(owner, 3));
                }
                return Unit.INSTANCE;
            }
        }
    }
}
